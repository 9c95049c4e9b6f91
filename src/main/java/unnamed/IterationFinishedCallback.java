package unnamed;

/** Hands a queued listener event to one listener, with the flags of the events sent in the same round. */
public interface IterationFinishedCallback {
    default void dispatchCallback(Object receiver, EventFlags callback) {
        bindTo(receiver, callback);
    }

    default void bindTo(Object receiver, EventFlags callback) {
        dispatchCallback(receiver, callback);
    }
}
