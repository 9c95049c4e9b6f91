package unnamed;

import android.media.MediaCodecInfo;

/** The device's media codec list, with the feature checks a decoder choice needs. */
public interface CodecListSource {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    /** Whether the codec supports feature for mimeType. */
    boolean supportsSecurePlayback(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    /** Whether the codec requires feature. */
    boolean isSupported(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    /** Whether secure decoders are listed apart from the plain ones. */
    boolean isEnabled();
}
