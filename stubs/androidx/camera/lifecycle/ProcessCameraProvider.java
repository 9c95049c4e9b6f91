// Stand-in for CameraX (androidx.camera, not served): the process-wide camera provider: its lock, the future that any earlier shutdown settles, and the initialised CameraX.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;

import unnamed.ObservableFuture;

public final class ProcessCameraProvider {
    public final Object a_5 = new Object();
    public ObservableFuture a_6;
    public CameraX cameraX;

    public ProcessCameraProvider(ObservableFuture shutdownFuture) {
        a_6 = shutdownFuture;
    }
}
