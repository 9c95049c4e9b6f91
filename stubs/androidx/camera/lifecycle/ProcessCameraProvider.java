// Stand-in for CameraX (androidx.camera, not served): the process-wide camera provider: its lock, the future that any earlier shutdown settles, and the initialised CameraX.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;

import unnamed.ObservableFuture;

public final class ProcessCameraProvider {
    public final Object lock = new Object();
    public ObservableFuture cameraXShutdownFuture;
    public CameraX cameraX;

    public ProcessCameraProvider(ObservableFuture shutdownFuture) {
        cameraXShutdownFuture = shutdownFuture;
    }
}
