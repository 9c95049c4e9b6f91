package unnamed;

/**
 * Result of an asynchronous call. A completion source (TaskCompleter, PendingTask) settles it once
 * with a result, an exception or a cancellation, and its scheduler then calls the listeners.
 */
public class Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
    public Object scheduler = new Scheduler();

    /**
     * The listener is a SuccessListener, FailureListener or CancelListener (or several); it is
     * called once the task settles, at once if it already has.
     */
    public final Task addListener(Object listener) {
        Scheduler queue = (Scheduler) scheduler;
        queue.add(listener);
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        queue.dispatch(this);
        return this;
    }
}
