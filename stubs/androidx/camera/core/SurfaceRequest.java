// Stand-in for CameraX (androidx.camera, not served): a camera's request for a Surface. The app
// provides one; the camera takes it (getSurface) and closes the request when done with it, which
// reports the result to the provider on its executor. Transformation updates go to the listener
// on its executor.
package androidx.camera.core;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import unnamed.SurfaceRunnable;
import unnamed.TransformationDispatcher;

public final class SurfaceRequest {
    public final Size resolution;
    private Surface surface;
    private boolean closed;
    private Executor resultExecutor;
    private Consumer resultListener;
    private TransformationInfo transformationInfo;
    private TransformationInfoListener transformationListener;
    private Executor transformationExecutor;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /**
     * The first surface provided to an open request is used; any other is handed back at once,
     * as already provided or, once the request is closed, as cancelled.
     */
    public void provideSurface(Surface surface, Executor executor, Consumer resultListener) {
        int kind;
        synchronized (this) {
            if (this.surface == null && !closed) {
                this.surface = surface;
                this.resultExecutor = executor;
                this.resultListener = resultListener;
                return;
            }
            kind = this.surface != null ? 0 : 1;
        }
        executor.execute(new SurfaceRunnable(resultListener, surface, kind));
    }

    /** The surface provided for the camera, or null while there is none. */
    public synchronized Surface getSurface() {
        return surface;
    }

    /** The camera is done with the request: a provided surface is reported as used. */
    public void close() {
        Surface used;
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            used = surface;
        }
        if (used != null) {
            Consumer listener = resultListener;
            resultExecutor.execute(() -> listener.accept(new Result(Result.RESULT_SURFACE_USED_SUCCESSFULLY, used)));
        }
    }

    /** The listener hears of the current transformation at once, if there is one, and of each update. */
    public void setTransformationInfoListener(Executor executor, TransformationInfoListener listener) {
        TransformationInfo info;
        synchronized (this) {
            transformationListener = listener;
            transformationExecutor = executor;
            info = transformationInfo;
        }
        if (info != null) {
            executor.execute(new TransformationDispatcher(listener, info, 0));
        }
    }

    public void updateTransformationInfo(TransformationInfo info) {
        TransformationInfoListener listener;
        Executor executor;
        synchronized (this) {
            transformationInfo = info;
            listener = transformationListener;
            executor = transformationExecutor;
        }
        if (listener != null) {
            executor.execute(new TransformationDispatcher(listener, info, 1));
        }
    }

    public static void reportSurfaceAlreadyProvided(Consumer resultListener, Surface surface) {
        resultListener.accept(new Result(Result.RESULT_SURFACE_ALREADY_PROVIDED, surface));
    }

    public static void reportRequestCancelled(Consumer resultListener, Surface surface) {
        resultListener.accept(new Result(Result.RESULT_REQUEST_CANCELLED, surface));
    }

    public static void notifyCurrentTransformationInfo(TransformationInfoListener listener, TransformationInfo info) {
        listener.onTransformationInfoUpdate(info);
    }

    public static void notifyTransformationInfoUpdate(TransformationInfoListener listener, TransformationInfo info) {
        listener.onTransformationInfoUpdate(info);
    }

    /** What became of a provided surface; the provider may release it once it hears. */
    public static final class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        public static final int RESULT_REQUEST_CANCELLED = 1;
        public static final int RESULT_SURFACE_ALREADY_PROVIDED = 2;

        public final int resultCode;
        public final Surface surface;

        public Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }
    }

    /** How the camera frame maps onto the preview: the crop and the rotation. */
    public static final class TransformationInfo {
        public final Rect cropRect;
        public final int rotationDegrees;

        public TransformationInfo(Rect cropRect, int rotationDegrees) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
        }
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }
}
