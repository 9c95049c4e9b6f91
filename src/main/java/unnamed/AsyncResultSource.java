/*
 * Completes one AsyncResult under the result's lock, then hands it to the result's scheduler after
 * the lock is released.
 */
package unnamed;

/**
 * Settles its AsyncResult once, with a value or an exception; later calls are ignored.
 */
public final class AsyncResultSource implements ResultSource {
    public final AsyncResult result = new AsyncResult();

    public void setResult(Object value) {
        synchronized (result.lock) {
            if (result.complete) {
                return;
            }
            // The complete flag and the outcome are set inside one locked block, so a reader
            // holding the lock sees both together; the dispatch after the block runs only for the
            // call that got here first.
            result.complete = true;
            result.result = value;
        }
        ((Scheduler) result.scheduler).dispatch(result);
    }

    public void setException(Exception exception) {
        synchronized (result.lock) {
            if (result.complete) {
                return;
            }
            result.complete = true;
            result.exception = exception;
        }
        ((Scheduler) result.scheduler).dispatch(result);
    }
}
