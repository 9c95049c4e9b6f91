package unnamed;

import java.util.Date;

/** Records each remote-config fetch's outcome in its metadata store. */
public class ConfigFetcher {
    /** Minutes to wait after each successive throttled fetch. */
    public static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    public final FetchMetadataStore metadataStore;

    public ConfigFetcher(FetchMetadataStore metadataStore) {
        this.metadataStore = metadataStore;
    }

    /** The fetch task, once its outcome and the fetch time are recorded. */
    public Task record(Task fetch, Date time) {
        return fetch.continueWithTask(new InlineExecutor(0), new TaskDispatcher(21, this, time));
    }
}
