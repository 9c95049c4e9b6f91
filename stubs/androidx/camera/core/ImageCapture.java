// Stand-in for CameraX (androidx.camera, not served): still capture; k completes a request with the next image of the reader.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

import unnamed.CameraFutures;
import unnamed.FutureCompleter;
import unnamed.ObservableFuture;
import unnamed.SwitchDelegate;

public class ImageCapture {
    /** The next image of the reader, as a future. */
    public ObservableFuture takePicture(ImageReaderProxy imageReader) {
        return CameraFutures.create(completer -> {
            imageReader.setOnImageAvailableListener(new SwitchDelegate(completer, 0));
            return "takePicture";
        });
    }

    public static void k(FutureCompleter completer, ImageReaderProxy imageReader) {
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
