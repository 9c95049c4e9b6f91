package unnamed;

/** The default extractor, with its flags. */
public class BasicExtractor implements StreamExtractor {
    /** Gives one default extractor for any stream. */
    public static final ExtractorSource FACTORY = new TypedDelegate(19);
    public final int flags;

    public BasicExtractor(int flags) {
        this.flags = flags;
    }
}
