package unnamed;

import androidx.camera.core.SurfaceRequest;

/** Shows a camera preview in a TextureView: the request waiting for a surface. */
public class TexturePreviewImpl {
    public SurfaceRequest surfaceRequest;
}
