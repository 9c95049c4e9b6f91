/*
 * Checks how a Task's continueWith and continueWithTask chain a follow-up step onto a source task
 * that a TaskCompleter or PendingTask settles. Each continuation runs on a direct executor, so the
 * follow-up finishes inside the completing call and the assertions can read the chained task's
 * fields right after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Executor;

import org.junit.Test;

public class GmsContinueTest {
    /**
     * Runs each submitted runnable on the calling thread, so no test has to wait for a
     * continuation.
     */
    static final Executor DIRECT = Runnable::run;

    @Test
    public void continueWithMapsResultAndPassesFailureOn() {
        TaskCompleter first = new TaskCompleter();
        // The source is completed with 21, and the function maps it to 21 * 2 = 42.
        Task doubled = first.task.continueWith(DIRECT, task -> (Integer) task.getResult() * 2);
        first.setResult(21);
        assertEquals(42, doubled.result);

        TaskCompleter failing = new TaskCompleter();
        IllegalStateException boom = new IllegalStateException("boom");
        // The function calls getResult on the failed source, and the test expects that exact
        // exception instance to end up on the chained task.
        Task next = failing.task.continueWith(DIRECT, task -> task.getResult());
        failing.setException(boom);
        assertSame(boom, next.exception);

        PendingTask cancelled = new PendingTask();
        // A one-element array lets the lambda count its runs; the count stays 0 because a
        // cancelled source cancels the continuation without calling the function.
        int[] runs = {0};
        Task afterCancel = cancelled.task.continueWith(DIRECT, task -> runs[0]++);
        cancelled.setCanceled();
        assertTrue(afterCancel.canceled);
        assertEquals(0, runs[0]);
    }

    @Test
    public void continueWithTaskTakesTheReturnedTasksOutcome() {
        TaskCompleter first = new TaskCompleter();
        TaskCompleter inner = new TaskCompleter();
        Task chained = first.task.continueWithTask(DIRECT, task -> inner.task);
        first.setResult("a");
        // The chained task stays open after the outer source finishes, because it waits for the
        // task that the function returned.
        assertTrue(!chained.complete);
        inner.setResult("b");
        assertEquals("b", chained.result);

        PendingTask innerCancelled = new PendingTask();
        TaskCompleter second = new TaskCompleter();
        Task chainedCancel = second.task.continueWithTask(DIRECT, task -> innerCancelled.task);
        second.setResult(null);
        innerCancelled.setCanceled();
        assertTrue(chainedCancel.canceled);

        TaskCompleter third = new TaskCompleter();
        // A function that returns null instead of a task is expected to fail the chained task with
        // a NullPointerException and leave no result.
        Task nullStep = third.task.continueWithTask(DIRECT, task -> null);
        third.setResult(1);
        assertTrue(nullStep.exception instanceof NullPointerException);
        assertNull(nullStep.result);
    }
}
