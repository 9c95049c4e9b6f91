/*
 * Character span that sets the text paint's alpha to a stored value each time the draw state is
 * updated.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class AlphaCharacterStyle extends CharacterStyle {
    /**
     * Starts at 0, so the covered text is fully transparent until setAlpha is called; Paint alpha
     * runs from 0 to 255.
     */
    private int alpha = 0;

    public final void setAlpha(int value) {
        alpha = value;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setAlpha(alpha);
    }
}
