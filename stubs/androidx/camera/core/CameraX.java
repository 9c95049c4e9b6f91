// Stand-in for CameraX (androidx.camera, not served): the camera library instance, known by its initialisation future.
package androidx.camera.core;

import unnamed.ObservableFuture;

public final class CameraX {
    private final ObservableFuture initializeFuture;

    public CameraX(ObservableFuture initializeFuture) {
        this.initializeFuture = initializeFuture;
    }

    public ObservableFuture getInitializeFuture() {
        return initializeFuture;
    }
}
