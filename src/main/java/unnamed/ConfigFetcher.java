package unnamed;

/** Records each remote-config fetch's outcome in its metadata store. */
public class ConfigFetcher {
    /** Minutes to wait after each successive throttled fetch. */
    public static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    public final FetchMetadataStore metadataStore;

    public ConfigFetcher(FetchMetadataStore metadataStore) {
        this.metadataStore = metadataStore;
    }
}
