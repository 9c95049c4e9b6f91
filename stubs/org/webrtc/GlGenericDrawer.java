// Stand-in for WebRTC (org.webrtc, not served): the GL frame drawer; only its frame callback type is named here.
package org.webrtc;

import android.graphics.Bitmap;

public class GlGenericDrawer {
    /** Gets a frame drawn into a bitmap, with the colour it was drawn over. */
    public interface TextureCallback {
        void run(Bitmap bitmap, int colorInt);
    }
}
