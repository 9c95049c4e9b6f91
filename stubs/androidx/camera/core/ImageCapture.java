// Stand-in for CameraX (androidx.camera, not served): still capture; completeWithLatestImage completes a request with the next image of the reader.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

import unnamed.FutureCompleter;

public class ImageCapture {
    public static void completeWithLatestImage(FutureCompleter completer, ImageReaderProxy imageReader) {
        try {
            Object image = imageReader.acquireLatestImage();
            if (image != null) {
                completer.set(image);
            }
        } catch (IllegalStateException e) {
            completer.setException(e);
        }
    }
}
