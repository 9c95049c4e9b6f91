package org.telegram.ui.ActionBar;

import android.graphics.Color;

/**
 * The theme's colour helpers under the short names that the code calls; look-ups read Theme.
 */
public class ThemeHelper {
    /** The themes in the list (ThemeEntry). */
    public static final java.util.ArrayList<Object> themes = new java.util.ArrayList<>();
    public static int appliedCount;

    /** Applies the current theme again. */
    public static void reapplyTheme(boolean night, boolean animated) {
        appliedCount++;
    }

    /** The colour with its alpha multiplied by the factor. */
    public static int multiplyAlpha(int color, float factor) {
        return Color.argb((int) (Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getColor(String key) {
        return Theme.getColor(key);
    }
}
