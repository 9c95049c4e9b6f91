/*
 * A replacement span that takes exactly the width and look of the text it covers, while carrying a
 * document id and document with it.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** Marks text that is drawn as the animated emoji with the given document id. */
public class AnimatedEmojiSpan extends ReplacementSpan {
    public final long documentId;
    public final Object document;

    public AnimatedEmojiSpan(long documentId, Object document) {
        this.documentId = documentId;
        this.document = document;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The font metrics are left untouched, so the line keeps the height of the plain text.
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(android.graphics.Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Draws the covered characters as ordinary text at baseline y with the caller's paint.
        canvas.drawText(text, start, end, x, y, paint);
    }
}
