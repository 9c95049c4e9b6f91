package unnamed;

/** The default extractor, with its flags. */
public class BasicExtractor implements StreamExtractor {
    public final int flags;

    public BasicExtractor(int flags) {
        this.flags = flags;
    }
}
