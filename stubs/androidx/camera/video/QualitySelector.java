// Stand-in for CameraX (androidx.camera, not served): picks the resolution a camera records a quality at.
package androidx.camera.video;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.List;

public final class QualitySelector {
    private QualitySelector() {
    }

    /** The first of the quality's sizes that the camera outputs, or null when it outputs none. */
    public static Size getResolution(CameraInfo cameraInfo, Quality quality) {
        List<Size> supported = ((CameraInfoInternal) cameraInfo).getSupportedResolutions(ImageFormat.PRIVATE);
        for (Size size : quality.sizes) {
            if (supported.contains(size)) {
                return size;
            }
        }
        return null;
    }
}
