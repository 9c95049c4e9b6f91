/*
 * A single-instance executor that posts each task to a Handler on the main looper, through a
 * HandlerExecutor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each task on the main thread. */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    private final Executor executor = new HandlerExecutor(0, new Handler(Looper.getMainLooper()));

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
