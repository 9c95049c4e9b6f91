// Stand-in for CameraX (androidx.camera, not served): what a camera device tells of itself: its output sizes, and capture callbacks it calls for
// the session.
package androidx.camera.core.impl;

import android.util.Size;

import androidx.camera.core.CameraInfo;

import java.util.List;
import java.util.concurrent.Executor;

public interface CameraInfoInternal extends CameraInfo {
    List<Size> getSupportedResolutions(int format);

    void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback);

    void removeSessionCaptureCallback(CameraCaptureCallback callback);
}
