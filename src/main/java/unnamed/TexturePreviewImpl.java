package unnamed;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

/** Shows a camera preview in a TextureView: the request waiting for a surface. */
public class TexturePreviewImpl {
    public SurfaceRequest surfaceRequest;

    /** Gives the texture's surface to the request; the future settles with the request's result. */
    public ObservableFuture provideSurface(Surface surface) {
        return CameraFutures.create(new TaskDispatcher(0, this, surface));
    }
}
