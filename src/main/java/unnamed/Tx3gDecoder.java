package unnamed;

import java.util.List;

/**
 * Subtitle decoder of its format, as createSubtitleDecoder picks it by MIME type.
 */
public final class Tx3gDecoder implements SubtitleDecoder {
    public final List initializationData;

    public Tx3gDecoder(List initializationData) {
        this.initializationData = initializationData;
    }
}
