package unnamed;

/**
 * Points a GuardedRunnable at the Dispatcher it reports to; for styled text, styleProvider gives
 * each tag's style.
 */
public final class OwnerRef {
    public final Object target;
    public Object styleProvider;

    public OwnerRef(Object target) {
        this.target = target;
    }

    public static StyledSpan createSpan(String text, SpanStyle style) {
        return new StyledSpan(text, style.color);
    }

    /** A span colouring its text. */
    public static final class StyledSpan extends android.text.style.ForegroundColorSpan {
        public final String text;

        public StyledSpan(String text, int color) {
            super(color);
            this.text = text;
        }
    }
}
