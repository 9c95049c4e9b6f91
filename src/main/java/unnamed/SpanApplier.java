package unnamed;

import android.text.Spannable;
import android.text.Spanned;

/** Sets a span over the tag's text in a Spannable, from start on. */
public final class SpanApplier {
    public final String tag;
    public final SpanHost host;
    public final Spannable spannable;
    public final int start;

    public SpanApplier(String tag, SpanHost host, Spannable spannable, int start) {
        this.tag = tag;
        this.host = host;
        this.spannable = spannable;
        this.start = start;
    }

    public void apply(OwnerRef.StyledSpan span) {
        spannable.setSpan(span, start, start + span.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
