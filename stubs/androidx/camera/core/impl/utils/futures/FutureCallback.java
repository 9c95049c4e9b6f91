// Stand-in for CameraX (androidx.camera, not served): the callback that Futures.addCallback calls once a future completes.
package androidx.camera.core.impl.utils.futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
