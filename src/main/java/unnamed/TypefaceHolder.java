/*
 * Immutable pair of typeface and style. One constructor wraps a Typeface with NORMAL style; the
 * other sets only a style and leaves the typeface null.
 */
package unnamed;

import android.graphics.Typeface;

@SuppressWarnings("WeakerAccess")
public final class TypefaceHolder {
    public final Typeface typeface;
    public final int style;

    public TypefaceHolder(Typeface tf) {
        typeface = tf;
        style = Typeface.NORMAL;
    }

    public TypefaceHolder(int s) {
        typeface = null;
        style = s;
    }
}
