// Stand-in for CameraX (androidx.camera, not served): an image reader that pairs images with capture metadata; a takes the incoming image.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

import unnamed.SwitchDelegate;

public class MetadataImageReader {
    public Object pendingImage;

    /** Takes each image the reader receives. */
    public MetadataImageReader(ImageReaderProxy imageReader) {
        imageReader.setOnImageAvailableListener(new SwitchDelegate(this, 1));
    }

    public static void a(MetadataImageReader self, ImageReaderProxy imageReader) {
        synchronized (self) {
            self.pendingImage = imageReader.acquireLatestImage();
        }
    }
}
