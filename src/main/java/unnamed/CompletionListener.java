package unnamed;

/**
 * What a BackgroundTask reports its result to.
 */
public interface CompletionListener {
    /** Called with the finished task. */
    default void onIntentResult(TaskState result) {
    }
}
