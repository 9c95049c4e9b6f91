package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

/**
 * Loads typefaces from the app's font resources through impl, caching each by its resource key.
 */
public abstract class TypefaceLoader {
    public static final FieldWriterHelper impl = new FieldWriterHelper(0);
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    public static String createResourceUid(Resources resources, int resourceId, String path, int cookie, int style) {
        return resources.getResourcePackageName(resourceId) + "-" + path + "-" + cookie + "-" + resourceId + "-" + style;
    }
}
