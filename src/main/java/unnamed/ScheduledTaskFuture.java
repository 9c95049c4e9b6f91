package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The future of a task scheduled through GuardedRunnable: it completes when a one-shot task ends
 * and fails with the first exception a task throws.
 */
public final class ScheduledTaskFuture extends CompletableFuture<Object> implements Dispatcher {

    @Override
    public void fail(Exception e) {
        completeExceptionally(e);
    }

    /**
     * Mode 1 runs the task once after delay; mode 0 repeats it at a fixed rate and any other mode
     * with a fixed delay of period.
     */
    public static ScheduledTaskFuture schedule(ScheduledExecutorService executor, Runnable task, long delay, long period, TimeUnit unit, int mode) {
        ScheduledTaskFuture future = new ScheduledTaskFuture();
        GuardedRunnable runnable = new GuardedRunnable(task, new OwnerRef(future), mode);
        switch (mode) {
            case 0 -> executor.scheduleAtFixedRate(runnable, delay, period, unit);
            case 1 -> executor.schedule(runnable, delay, unit);
            default -> executor.scheduleWithFixedDelay(runnable, delay, period, unit);
        }
        return future;
    }
}
