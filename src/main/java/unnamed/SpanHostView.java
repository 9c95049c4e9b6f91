/*
 * Shows its text followed by a space and a tag box whose width is given per call.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

/**
 * A text followed by a tag box of a given width.
 */
public class SpanHostView extends TextView {
    public RoundedTagSpan tagSpan;

    public SpanHostView(Context context) {
        super(context);
    }

    public void setTaggedText(CharSequence text, int tagWidth) {
        // Makes a new span on every call and replaces the field. The word "tag" carries the span,
        // exclusive at both ends, so text added at its edges stays outside it.
        tagSpan = new RoundedTagSpan(this, tagWidth);
        setText(new SpannableStringBuilder(text).append(" ").append("tag", tagSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
    }
}
