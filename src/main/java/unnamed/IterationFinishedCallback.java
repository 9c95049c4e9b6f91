package unnamed;

/** Hands a queued listener event to one listener, with the flags of the events sent in the same round. */
public interface IterationFinishedCallback {
    void dispatchCallback(Object receiver, EventFlags callback);
}
