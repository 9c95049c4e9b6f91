package unnamed;

import android.graphics.Typeface;

import java.util.HashMap;

/** Typefaces loaded so far, by name. */
public final class FontRegistry {
    public static final HashMap<String, Typeface> fonts = new HashMap<>();

    private FontRegistry() {
    }
}
