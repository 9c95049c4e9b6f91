package unnamed;

/**

 * Holds the callback (target) that kind says how to call; kind 0 matches FontFileEntry items by
 * weight and italic.
 */
public class CallbackWrapper implements ItemMatcher {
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
