package unnamed;

/** Metadata decoder of mode 1 (event messages, application/x-emsg) or 0 (DVB AIT). */
public final class EmsgAitDecoder implements MetadataParser {
    public final int mode;

    public EmsgAitDecoder(int mode) {
        this.mode = mode;
    }
}
