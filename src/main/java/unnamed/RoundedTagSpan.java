/*
 * Draws a fixed-width rounded background box in place of a run of text. The text layout calls
 * getSize first, which returns the fixed width and, when a paint is given, recolours the box from
 * that paint's colour and alpha. It then calls draw, which fits the drawable between the line's
 * top and bottom, shifted by yOffset, and paints it. The host view is invalidated after each draw
 * whenever one is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;

public final class RoundedTagSpan extends ReplacementSpan {

    /**
     * Width in pixels reported to the layout and used for the box's right edge; text content never
     * affects it.
     */
    private int size;
    private View view;
    private TagBackgroundDrawable drawable;
    /**
     * Vertical shift applied to both box edges; defaults to dp(2).
     */
    public int yOffset;

    public RoundedTagSpan(SpanHostView view, int size) {
        this.view = view;
        this.size = size;
        this.yOffset = AndroidUtilities.dp(2.0f);
        this.drawable = new TagBackgroundDrawable(null);
        this.drawable.setCornerRadius(4.0f);
    }

    public final void setColors(int bgColor, int textColor) {
        this.drawable.color1 = bgColor;
        this.drawable.color2 = textColor;
    }

    public final void setView(SpanHostView view) {
        this.view = view;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // With the default yOffset of dp(2) the box runs from top + dp(2) to bottom, so it is
        // dp(2) shorter than the line and flush with its bottom.
        drawable.setBounds((int) x, top + this.yOffset, size + (int) x, bottom - AndroidUtilities.dp(2.0f) + this.yOffset);
        drawable.draw(canvas);
        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (paint != null) {
            TagBackgroundDrawable rect = this.drawable;
            // Colours set through setColors are replaced here whenever a paint is passed: the fill
            // gets 10% and the second colour 25% of the paint colour's alpha.
            rect.color1 = org.telegram.ui.ActionBar.ThemeHelper.multiplyAlpha(paint.getColor(), 0.1f);
            rect.color2 = org.telegram.ui.ActionBar.ThemeHelper.multiplyAlpha(paint.getColor(), 0.25f);
            rect.stroke = false;
            drawable.setAlpha(paint.getAlpha());
        }
        return size;
    }
}
