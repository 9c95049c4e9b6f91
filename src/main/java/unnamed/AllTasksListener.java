/*
 * Combines the outcomes of a fixed number of tasks into one pending task. Each success, failure or
 * cancel callback raises its own counter while holding the shared lock, then checks whether the
 * counts now add up to totalCount. When they do, the pending task is settled once. A failure takes
 * priority over a cancellation, and a cancellation over success.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements SuccessListener, FailureListener, CancelListener {
    public final Object lock = new Object();
    public final int totalCount;
    public final PendingTask taskCompletionSource;
    public int successCount;
    public int failureCount;
    /**
     * Only the latest reported exception is kept. It becomes the cause of the combined
     * ExecutionException.
     */
    public Exception failure;
    public boolean cancelled;
    public int cancelCount;

    public AllTasksListener(int totalCount, PendingTask pendingTask) {
        this.totalCount = totalCount;
        this.taskCompletionSource = pendingTask;
    }

    // Completes the pending task once every underlying task has reported back.
    public final void checkCompletion() {
        int reportedCount = successCount + failureCount + cancelCount;
        int expectedCount = totalCount;
        // Equality, not >=, so callbacks past the total settle nothing again; e.g. totalCount 3
        // with 2 successes and 1 failure settles once with "1 out of 3 underlying tasks failed".
        if (reportedCount == expectedCount) {
            Exception exc = failure;
            PendingTask pendingTask = taskCompletionSource;
            if (exc != null) {
                pendingTask.setException(new ExecutionException(failureCount + " out of " + expectedCount + " underlying tasks failed", failure));
            } else if (cancelled) {
                pendingTask.setCanceled();
            } else {
                pendingTask.setResult(null);
            }
        }
    }

    @Override
    public final void onChanged() {
        // Counters are read unsynchronized in checkCompletion, so it must only run while lock is
        // held, as in these handlers.
        synchronized (lock) {
            cancelCount++;
            cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (lock) {
            failureCount++;
            failure = exc;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (lock) {
            successCount++;
            checkCompletion();
        }
    }
}
