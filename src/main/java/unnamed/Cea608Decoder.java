package unnamed;

/**
 * Subtitle decoder of its format, as createSubtitleDecoder picks it by MIME type.
 */
public final class Cea608Decoder implements SubtitleDecoder {
    public final int accessibilityChannel;
    public final String mimeType;

    public Cea608Decoder(int accessibilityChannel, String mimeType) {
        this.accessibilityChannel = accessibilityChannel;
        this.mimeType = mimeType;
    }
}
