package unnamed;

import java.util.List;

/**
 * Subtitle decoder of its format, as createSubtitleDecoder picks it by MIME type.
 */
public final class Cea708Decoder implements SubtitleDecoder {
    public final int accessibilityChannel;
    public final List initializationData;

    public Cea708Decoder(int accessibilityChannel, List initializationData) {
        this.accessibilityChannel = accessibilityChannel;
        this.initializationData = initializationData;
    }
}
