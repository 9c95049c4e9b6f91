/*
 * Async chain step that ignores its input and returns the CameraX instance's initialisation
 * future, so the following steps run only once that future completes.
 */
package unnamed;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

/** Chain step that starts CameraX's initialisation. */
public final class CameraInitFunction implements AsyncFunction {
    public final CameraX camera;

    public CameraInitFunction(CameraX camera) {
        this.camera = camera;
    }

    @Override
    public ObservableFuture apply(Object input) {
        return camera.getInitializeFuture();
    }
}
