/*
 * Settles the completer when the provider's initialisation future finishes, and keeps the CameraX
 * only on success.
 */
package unnamed;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;

/** Settles the provider's initialisation: on success the provider keeps the CameraX. */
public final class FutureCallbackDispatcher implements FutureCallback {
    public final ProcessCameraProvider provider;
    public final FutureCompleter completer;
    public final CameraX camera;
    public final int kind;

    public FutureCallbackDispatcher(ProcessCameraProvider provider, FutureCompleter completer, CameraX camera, int kind) {
        this.provider = provider;
        this.completer = completer;
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // cameraX is stored before the completer is set, so code resumed by the completer sees it.
        provider.cameraX = camera;
        completer.set(null);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // On failure cameraX is left as it was, and the completer fails with the same throwable.
        completer.setException(throwable);
    }
}
