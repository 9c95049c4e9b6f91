package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads an item's image off the UI thread and tells the listener there: the decoded bitmap goes to
 * onResult, marked failed when the file can't be decoded.
 */
public final class ItemLoader {
    private ItemLoader() {
    }

    public static void load(Item item, NoOpListenerInterface listener) {
        if (!listener.isReady()) {
            return;
        }
        listener.onStart(item);
        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(item.path);
            AndroidUtilities.runOnUIThread(() -> {
                listener.onResult(item, item.path, bitmap, bitmap != null, 0);
                listener.onFinish(item);
            });
        }).start();
    }
}
