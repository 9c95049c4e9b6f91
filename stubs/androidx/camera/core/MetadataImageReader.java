// Stand-in for CameraX (androidx.camera, not served): an image reader that pairs images with capture metadata; takeLatestImage takes the incoming image.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class MetadataImageReader {
    public Object pendingImage;

    public static void takeLatestImage(MetadataImageReader self, ImageReaderProxy imageReader) {
        synchronized (self) {
            self.pendingImage = imageReader.acquireLatestImage();
        }
    }
}
