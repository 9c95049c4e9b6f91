/*
 * Static helpers over a WebRTC VideoEncoderFactory: the codec list comes straight from the
 * factory, and createEncoderSelector returns null whatever factory it is given.
 */
package unnamed;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public abstract class VideoEncoderUtils {
    public static VideoEncoderFactory.VideoEncoderSelector createEncoderSelector(VideoEncoderFactory factory) {
        return null;
    }
    
    public static VideoCodecInfo[] getSupportedCodecs(VideoEncoderFactory factory) {
        return factory.getSupportedCodecs();
    }
}
