package unnamed;

import java.util.List;

/**
 * Subtitle decoder of its format, as createSubtitleDecoder picks it by MIME type.
 */
public final class SsaDecoder implements SubtitleDecoder {
    public final List initializationData;

    public SsaDecoder(List initializationData) {
        this.initializationData = initializationData;
    }
}
