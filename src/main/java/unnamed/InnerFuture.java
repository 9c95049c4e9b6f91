/*
 * Holds one outcome, set once by set, setException or cancel, and leaves value null while pending.
 * complete publishes the state under the monitor, wakes threads blocked in get and passes queued
 * listeners to their executors outside the lock. get waits on the monitor until value is set.
 * result then turns the stored state into a return value, a CancellationException or a thrown
 * ExecutionException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Settable future behind a FutureWrapper (owner), and a completer's cancellation future (no owner).
 * value is null while pending, then the result, a Failure or a CancelledState.
 */
public final class InnerFuture implements ObservableFuture {
    /**
     * Stands for a null result, so value stays non-null once the future is done; result maps it
     * back to null.
     */
    private static final Object NULL_RESULT = new Object();

    public final FutureWrapper owner;
    public volatile Object value;
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private final ArrayList<Executor> executors = new ArrayList<>();

    public InnerFuture(FutureWrapper owner) {
        this.owner = owner;
    }

    public boolean set(Object result) {
        return complete(result == null ? NULL_RESULT : result);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledState());
    }

    /**
     * Only the first call finds value null and returns true; later calls leave the state alone and
     * return false. Listeners are copied and cleared under the lock but run after it is released,
     * so a listener that calls back into this future does not run while the monitor is held.
     */
    private boolean complete(Object state) {
        ArrayList<Runnable> runnables;
        ArrayList<Executor> runExecutors;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = state;
            notifyAll();
            runnables = new ArrayList<>(listeners);
            runExecutors = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
        }
        // listeners and executors are parallel lists: entry i of one is always added and cleared
        // together with entry i of the other.
        for (int i = 0; i < runnables.size(); i++) {
            runExecutors.get(i).execute(runnables.get(i));
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(listener);
                executors.add(executor);
                return;
            }
        }
        // Once the future is done, the listener is not queued but handed to its executor right
        // away.
        executor.execute(listener);
    }

    @Override
    public synchronized Object get() throws InterruptedException {
        while (value == null) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // The deadline is fixed once, so waking early and looping does not extend the total wait.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() {
        Object state = value;
        if (state instanceof CancelledState) {
            throw new CancellationException("Task was cancelled.");
        }
        if (state instanceof Failure) {
            // FutureWrapper.get declares no ExecutionException; callers of Future.get still get one.
            throw InnerFuture.<RuntimeException>rethrow(new ExecutionException(((Failure) state).cause));
        }
        return state == NULL_RESULT ? null : state;
    }

    /**
     * The cast to T is unchecked and erased, so the checked exception leaves the method without
     * being declared. The RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public String toString() {
        Object state = value;
        // The tag is shown only while pending, and only when there is an owner whose completer
        // reference has not been cleared.
        FutureCompleter completer = owner == null ? null : (FutureCompleter) owner.completerReference.get();
        String status = state == null ? "PENDING" + (completer != null ? ", tag=[" + completer.tag + "]" : "")
                : state instanceof CancelledState ? "CANCELLED" : state instanceof Failure ? "FAILURE" : "SUCCESS";
        return super.toString() + "[status=" + status + "]";
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
