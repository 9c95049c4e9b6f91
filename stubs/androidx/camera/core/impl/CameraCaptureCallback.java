// Stand-in for CameraX (androidx.camera, not served): told by the camera when it completes a capture.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted() {
    }
}
