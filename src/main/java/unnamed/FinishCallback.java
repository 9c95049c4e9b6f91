package unnamed;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import java.util.ArrayList;

/**
 * Ends a start chain: either way it is no longer pending; on failure or cancellation the capture
 * callbacks it left on the camera are removed. Kind 3 is the only kind the tree builds.
 */
public final class FinishCallback implements FutureCallback {
    public final PreviewStreamStateObserver observer;
    public final ArrayList callbacks;
    public final CameraInfoInternal cameraInfo;

    public FinishCallback(PreviewStreamStateObserver observer, ArrayList callbacks, CameraInfoInternal cameraInfo, int kind) {
        this.observer = observer;
        this.callbacks = callbacks;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onSuccess(Object result) {
        observer.mPendingChain = null;
    }

    @Override
    public void onFailure(Throwable throwable) {
        observer.mPendingChain = null;
        for (Object callback : callbacks) {
            cameraInfo.removeSessionCaptureCallback((CameraCaptureCallback) callback);
        }
        callbacks.clear();
    }
}
