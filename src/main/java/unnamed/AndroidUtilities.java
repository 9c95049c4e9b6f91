package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import java.util.HashMap;

import org.telegram.messenger.ApplicationLoaderImpl;

/**
 * Screen metrics and the UI thread.
 */
public class AndroidUtilities {
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();
    public static float density = 1;
    public static Point displaySize = new Point();
    public static RectF rect = new RectF();

    public static void checkDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        displaySize.set(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(density * value);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            ApplicationLoaderImpl.applicationHandler.post(runnable);
        } else {
            ApplicationLoaderImpl.applicationHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        ApplicationLoaderImpl.applicationHandler.removeCallbacks(runnable);
    }

    /** A font from the app's assets, loaded once. */
    public static Typeface getTypeface(String assetPath) {
        synchronized (typefaceCache) {
            Typeface typeface = typefaceCache.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(ApplicationLoaderImpl.a_3.getAssets(), assetPath);
                typefaceCache.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
