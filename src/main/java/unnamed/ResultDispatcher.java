package unnamed;

/**
 * Listener that is handed the whole settled task rather than its outcome.
 */
public interface ResultDispatcher {
    void dispatchResult(TaskState state);

    void cancel();
}
