/*
 * Thin wrapper over PixelCopy.request that copies a SurfaceView's current content into the given
 * bitmap and reports the result to the listener on the handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.SurfaceView;

public abstract class PixelCopyHelper {
    public static void copyPixels(SurfaceView view, Bitmap dest,
                                  PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        PixelCopy.request(view, dest, listener, handler);

    }
}
