package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

/**
 * Text helpers of the views.
 */
public class TextUtil {
    /**
     * Gives each emoji of the text the full line height of the font metrics; a text without emoji
     * is returned as it is.
     */
    public static CharSequence fitText(CharSequence text, Paint.FontMetricsInt fontMetrics, boolean large) {
        if (text == null) {
            return null;
        }
        Spannable result = null;
        for (int a = 0; a < text.length(); ) {
            int codePoint = Character.codePointAt(text, a);
            int next = a + Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (result == null) {
                    result = new SpannableString(text);
                }
                result.setSpan(new AbsoluteSizeSpan(fontMetrics.descent - fontMetrics.ascent), a, next, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            a = next;
        }
        return result != null ? result : text;
    }

    /** Whether the code point is in the emoji ranges that fitText sizes. */
    public static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F300 && codePoint <= 0x1FAFF || codePoint >= 0x2600 && codePoint <= 0x27BF;
    }
}
