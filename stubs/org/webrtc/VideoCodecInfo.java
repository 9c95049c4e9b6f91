// Stand-in for WebRTC's video codec description (WebRTC is not served): the codec's name only.
package org.webrtc;

public class VideoCodecInfo {
    public final String name;

    public VideoCodecInfo(String name) {
        this.name = name;
    }
}
