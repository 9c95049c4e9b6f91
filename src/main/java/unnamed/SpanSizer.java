package unnamed;

import android.graphics.Paint;

/**
 * Tells the width that a span takes in a text.
 */
public interface SpanSizer {
    int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt);
}
