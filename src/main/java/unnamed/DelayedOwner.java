package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Owner of a painting's bitmap. Its handler's thread restores saved regions: a SegmentTree made
 * from a region's pixels keeps the region (store) and its raw-deflated pixel file (source).
 */
public class DelayedOwner {
    public final Handler handler;
    public final Bitmap bitmap;

    public DelayedOwner(Handler handler, Bitmap bitmap) {
        this.handler = handler;
        this.bitmap = bitmap;
    }

    /** Draws the saved region back into the bitmap; deleteFile drops the saved file after. */
    public void process(SegmentTree saved, boolean deleteFile) {
        RectF rect = (RectF) saved.store;
        File file = (File) saved.source;
        int width = (int) rect.width();
        int height = (int) rect.height();
        ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        try (InputStream in = new InflaterInputStream(new FileInputStream(file), new Inflater(true))) {
            in.readNBytes(pixels.array(), 0, pixels.capacity());
        } catch (Exception e) {
            DebugLog.logException(e);
            return;
        }
        Bitmap region = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        region.copyPixelsFromBuffer(pixels);
        int[] colors = new int[width * height];
        region.getPixels(colors, 0, width, 0, 0, width, height);
        bitmap.setPixels(colors, 0, width, (int) rect.left, (int) rect.top, width, height);
        region.recycle();
        if (deleteFile) {
            file.delete();
        }
    }
}
