package unnamed;

/**
 * Holds the callback (target) that kind says how to call.
 */
public class CallbackWrapper {
    public final Object target;
    public final int kind;

    public CallbackWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
