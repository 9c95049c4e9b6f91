/*
 * Reserves space in a run of text without painting into it, and leaves every measurement to the
 * given sizer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A span that draws nothing and takes its size from a SpanSizer
 */
public final class DelegatingReplacementSpan extends ReplacementSpan {

    public final SpanSizer sizer;

    public DelegatingReplacementSpan(SpanSizer sizer) {
        super();
        this.sizer = sizer;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Do nothing
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Every argument, including the font metrics, is passed through unchanged, so the sizer
        // may also adjust line height through fontMetricsInt.
        return sizer.getSize(paint, text, start, end, fontMetricsInt);
    }
}
