// Stand-in for CameraX (androidx.camera, not served): the stream a camera gives a use case (its resolution).
package androidx.camera.core.impl;

import android.util.Size;

public final class StreamSpec {
    public final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }
}
