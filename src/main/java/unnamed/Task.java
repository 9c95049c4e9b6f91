package unnamed;

import java.util.concurrent.Callable;

/** A task that runs its work once and keeps the result or the exception under lock. */
public final class Task extends BaseTask {
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception exception;
    public Object scheduler;
    public Callable work;

    /** Runs the work; a task that is already complete is left as it is. */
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
    }
}
