package unnamed;

import android.text.style.ClickableSpan;

/** Told that a span of text was clicked. */
public interface SpanClickCallback {
    void onSpanClick(ClickableSpan span);
}
