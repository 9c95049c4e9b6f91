package unnamed;

/**
 * Wraps a target for a callback chosen by kind; kind 0 matches FontFileEntry items by weight and
 * italic.
 */
public final class CallbackWrapper implements ItemMatcher {
    public final Object target;
    public final int kind;

    public CallbackWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public int getCountFromItem(Object item) {
        return ((FontFileEntry) item).weight;
    }

    @Override
    public boolean isEnabledItem(Object item) {
        return ((FontFileEntry) item).italic;
    }
}
