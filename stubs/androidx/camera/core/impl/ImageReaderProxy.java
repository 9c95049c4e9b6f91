// Stand-in for CameraX (androidx.camera, not served): a reader of camera images.
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    /** The newest image, or null when none is waiting. */
    Object acquireLatestImage();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
