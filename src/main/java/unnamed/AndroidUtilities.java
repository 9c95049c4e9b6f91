/*
 * Static helpers for the UI: density and display size taken from a context, dp conversion, posting
 * to and cancelling on the app's main handler, showing and hiding the keyboard, inline bold tags,
 * a font cache and byte-size text. The size fields are plain statics read by dp and others, so
 * checkDisplaySize must run before they hold the device's values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

import org.telegram.messenger.ApplicationLoaderImpl;

/**
 * Screen metrics, the UI thread, the keyboard and text tags.
 */
public class AndroidUtilities {
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();
    /**
     * Stays 1 until checkDisplaySize runs, so dp then returns its input rounded up.
     */
    public static float density = 1;
    public static Point displaySize = new Point();
    public static RectF rect = new RectF();
    /** Set while views are not to draw their animated parts. */
    public static boolean skipDraw;
    public static boolean keyboardVisible;
    public static boolean inputLocked;
    public static final int SCROLL_DURATION = 250;

    /** Whether the device offers a soft keyboard at all (no hardware keyboard attached). */
    public static boolean hasKeyboard() {
        // With no application context yet the answer is true; otherwise only a QWERTY keyboard
        // makes it false.
        return ApplicationLoaderImpl.applicationContext == null || ApplicationLoaderImpl.applicationContext.getResources().getConfiguration().keyboard != android.content.res.Configuration.KEYBOARD_QWERTY;
    }

    public static void checkDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        displaySize.set(metrics.widthPixels, metrics.heightPixels);
    }

    /** Relative luminance of a colour, 0 for black to 1 for white. */
    public static float luminance(int color) {
        return android.graphics.Color.luminance(color);
    }

    public static int multiplyAlphaComponent(int color, float factor) {
        // Keeps the RGB bits and scales the alpha byte: 0x80FF0000 with 0.5 gives alpha 64, so
        // 0x40FF0000.
        return (color & 0x00ffffff) | ((int) ((color >>> 24) * factor) << 24);
    }

    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        // Rounds up, so density 2.75 and value 10 give 27.5 and then 28; zero returns 0 without
        // reading density.
        return (int) Math.ceil(density * value);
    }

    public static void postTask(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            // Always queued on the handler, never run inline, even on the UI thread; delays are in
            // milliseconds.
            ApplicationLoaderImpl.applicationHandler.post(runnable);
        } else {
            ApplicationLoaderImpl.applicationHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        // Removes only pending posts of this very Runnable object; one already running is not
        // stopped.
        ApplicationLoaderImpl.applicationHandler.removeCallbacks(runnable);
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        // The view is focused first so the input method has a target for showSoftInput.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Turns each **text** into bold text without the stars. */
    public static SpannableStringBuilder replaceTags(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start;
        while ((start = builder.toString().indexOf("**")) >= 0) {
            int end = builder.toString().indexOf("**", start + 2);
            // An unpaired ** is left as text and ends the loop.
            if (end < 0) {
                break;
            }
            // The closing stars go first so start stays valid; then removing the opening two
            // shifts the end left by two. "a **b** c" gives start 2 and end 5, becoming "a b c"
            // with bold over 2 to 3.
            builder.delete(end, end + 2);
            builder.delete(start, start + 2);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** A font from the app's assets, loaded once. */
    public static Typeface getTypeface(String assetPath) {
        // Locked so two callers cannot both create and store the same font.
        synchronized (typefaceCache) {
            Typeface typeface = typefaceCache.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(ApplicationLoaderImpl.applicationContext.getAssets(), assetPath);
                typefaceCache.put(assetPath, typeface);
            }
            return typeface;
        }
    }

    /** A byte count as "500 B", "1.5 KB", "2.0 MB" or "1.2 GB"; removeZero drops a ".0". */
    public static String formatFileSize(long size, boolean removeZero) {
        String[] units = {"KB", "MB", "GB"};
        if (size < 1024) {
            return size + " B";
        }
        double value = size / 1024.0;
        int unit = 0;
        // Stops at GB, so 2048 GB stays "2048.0 GB"; 1536 bytes give "1.5 KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot; with removeZero 5 MB shows as "5 MB" instead of
        // "5.0 MB".
        String text = String.format(java.util.Locale.US, "%.1f", value);
        return (removeZero && text.endsWith(".0") ? text.substring(0, text.length() - 2) : text) + " " + units[unit];
    }
}
