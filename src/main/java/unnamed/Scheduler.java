/*
 * Queue of listeners for one task: add appends under the scheduler's lock, and dispatch drains the
 * queue. dispatch copies the task's exception, cancel flag and result under task.lock, then polls
 * one listener at a time under its own lock and calls it outside both locks. A listener may
 * therefore call add while it runs, and the added listener is polled in the same loop.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Holds the listeners of one task and hands each the outcome once the task has settled.
 */
public final class Scheduler {
    private final ArrayDeque<Object> listeners = new ArrayDeque<>();

    public synchronized void add(Object listener) {
        listeners.add(listener);
    }

    /** Calls every waiting listener, outside any lock, with the settled task's outcome. */
    public void dispatch(Task task) {
        Exception exception;
        boolean canceled;
        Object result;
        synchronized (task.lock) {
            exception = task.exception;
            canceled = task.canceled;
            result = task.result;
        }
        while (true) {
            Object listener;
            synchronized (this) {
                listener = listeners.poll();
            }
            // The loop ends when the queue is empty, including a listener added during dispatch.
            if (listener == null) {
                return;
            }
            // A ResultDispatcher gets the task itself whatever the outcome. Otherwise an exception
            // takes precedence over cancellation, and cancellation over success. A listener of the
            // wrong kind is polled and dropped without a call, e.g. a SuccessListener on a failed
            // task.
            if (listener instanceof ResultDispatcher) {
                ((ResultDispatcher) listener).dispatchResult(task);
            } else if (exception != null) {
                if (listener instanceof FailureListener) {
                    ((FailureListener) listener).onFailure(exception);
                }
            } else if (canceled) {
                if (listener instanceof CancelListener) {
                    ((CancelListener) listener).onChanged();
                }
            } else if (listener instanceof SuccessListener) {
                ((SuccessListener) listener).onSuccess(result);
            }
        }
    }
}
