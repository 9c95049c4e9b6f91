package unnamed;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.ArrayList;

/**
 * Completes once the opened camera delivers its first capture result. It registers itself as a
 * session capture callback and keeps itself in callbacks, so that the chain's FinishCallback can
 * remove it when the chain fails or is cancelled. Kind 1 is the only kind the tree builds.
 */
public final class OpenPreviewCallable extends CameraCaptureCallback implements CompleterResolver {
    public final CameraInfoInternal cameraInfo;
    public final ArrayList callbacks;
    public FutureCompleter completer;

    public OpenPreviewCallable(PreviewStreamStateObserver observer, CameraInfoInternal cameraInfo, ArrayList callbacks, int kind) {
        this.cameraInfo = cameraInfo;
        this.callbacks = callbacks;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        this.completer = completer;
        callbacks.add(this);
        cameraInfo.addSessionCaptureCallback(CameraXExecutors.directExecutor(), this);
        return "waitForCaptureResult";
    }

    @Override
    public void onCaptureCompleted() {
        completer.set(null);
        cameraInfo.removeSessionCaptureCallback(this);
    }
}
