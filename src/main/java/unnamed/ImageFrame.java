package unnamed;

import android.graphics.Bitmap;
import java.nio.ByteBuffer;

/**
 * An image frame for the vision detectors: its pixels as a bitmap, as image data in format, or as
 * an image, and its size.
 */
public final class ImageFrame {
    public final int format;
    public final FrameMetadata metadata = new FrameMetadata();
    public ByteBuffer imageData;
    public Bitmap bitmap;
    public Object image;

    public ImageFrame(int format) {
        this.format = format;
    }
}
