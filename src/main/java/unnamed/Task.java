package unnamed;

import java.util.concurrent.Callable;

/**
 * Result of an asynchronous call. A completion source (TaskCompleter, PendingTask) or its own work
 * settles it once with a result, an exception or a cancellation, and its scheduler then calls the
 * listeners.
 */
public class Task extends BaseTask {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
    public Object scheduler = new Scheduler();
    public Callable work;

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

    /** Runs the work and settles the task with its outcome; a settled task is left as it is. */
    public final void execute() {
        Object value = null;
        Exception error = null;
        try {
            value = work.call();
        } catch (Exception e) {
            error = e;
        }
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = error;
        }
        ((Scheduler) scheduler).dispatch(this);
    }
}
