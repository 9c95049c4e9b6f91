// Stand-in for WebRTC's video encoder factory interface (WebRTC is not served): only the members the project calls.
package org.webrtc;

public interface VideoEncoderFactory {
    /** The codecs that this factory can create encoders for. */
    VideoCodecInfo[] getSupportedCodecs();

    /** Chooses the encoder to switch to while a call runs. */
    interface VideoEncoderSelector {
    }
}
