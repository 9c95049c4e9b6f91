package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Result of an asynchronous call. A completion source (TaskCompleter, PendingTask) or its own work
 * settles it once with a result, an exception or a cancellation, and its scheduler then calls the
 * listeners.
 */
public class Task extends BaseTask implements TaskState {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
    public Object scheduler = new Scheduler();
    public Callable work;

    /**
     * The listener is a SuccessListener, FailureListener or CancelListener (or several), or a
     * ResultDispatcher, which is handed the task itself; it is called once the task settles, at
     * once if it already has.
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

    public final Task addOnCompleteListener(ResultDispatcher listener) {
        return addListener(listener);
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

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The returned task takes the continuation's value once this task has settled. */
    public final Task continueWith(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        addListener(new DispatchingListener(executor, continuation, next, 0));
        return next.task;
    }

    /** The returned task settles as the Task that the continuation returns. */
    public final Task continueWithTask(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        addListener(new DispatchingListener(executor, continuation, next, 1));
        return next.task;
    }
}
