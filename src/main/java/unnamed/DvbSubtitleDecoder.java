package unnamed;

import java.util.List;

/**
 * Subtitle decoder of its format, as createSubtitleDecoder picks it by MIME type.
 */
public final class DvbSubtitleDecoder implements SubtitleDecoder {
    public final List initializationData;

    public DvbSubtitleDecoder(List initializationData) {
        this.initializationData = initializationData;
    }

    public DvbSubtitleDecoder() {
        this(null);
    }
}
