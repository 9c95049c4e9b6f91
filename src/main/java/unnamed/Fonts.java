package unnamed;

import android.graphics.Typeface;

/** The typeface used until a requested one is loaded. */
public final class Fonts {
    public static Typeface defaultTypeface = Typeface.DEFAULT;
}
