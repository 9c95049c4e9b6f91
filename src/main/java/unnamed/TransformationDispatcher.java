/*
 * Captures a transformation info listener, the info to deliver and a kind selector, so that one of
 * two SurfaceRequest notifications can be run later as a Runnable.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

/**
 * Runnable that calls SurfaceRequest.notifyCurrentTransformationInfo when kind is 0 and
 * SurfaceRequest.notifyTransformationInfoUpdate for any other kind. Both get the stored listener
 * and info.
 */
public final class TransformationDispatcher implements Runnable {
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;
    /**
     * Fixed at construction, so one instance always makes the same call each time run is invoked.
     */
    public final int kind;

    public TransformationDispatcher(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int kind) {
        this.kind = kind;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceRequest.notifyCurrentTransformationInfo(this.listener, this.info);
                return;
            default:
                SurfaceRequest.notifyTransformationInfoUpdate(this.listener, this.info);
                return;
        }
    }
}
