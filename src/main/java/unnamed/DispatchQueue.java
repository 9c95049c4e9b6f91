package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background thread that runs the posted runnables one after another, in order.
 */
public class DispatchQueue {
    private final ExecutorService executor;

    public DispatchQueue(String name) {
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void postRunnable(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Posts the runnable to this queue after delay ms. */
    public void postRunnable(Runnable runnable, long delay) {
        DELAYS.schedule(() -> postRunnable(runnable), delay, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static final java.util.concurrent.ScheduledExecutorService DELAYS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "dispatchDelays");
        thread.setDaemon(true);
        return thread;
    });
}
