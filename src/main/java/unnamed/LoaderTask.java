package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One background load of a TaskLoader, run through BackgroundDecodeTask. Its result goes to the
 * main thread as message 1 of the shared MainThreadDispatchHandler; status becomes 3 once that has
 * been handled.
 */
public final class LoaderTask implements Runnable {
    private static MainThreadDispatchHandler handler;

    public final TaskLoader loader;
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final CountDownLatch done = new CountDownLatch(1);
    public volatile int status = 1;

    public LoaderTask(TaskLoader loader) {
        this.loader = loader;
    }

    private static synchronized MainThreadDispatchHandler getHandler() {
        if (handler == null) {
            handler = new MainThreadDispatchHandler();
        }
        return handler;
    }

    @Override
    public void run() {
        status = 2;
        new BackgroundDecodeTask(this).call();
    }

    public void postResult(Object result) {
        getHandler().obtainMessage(1, new TaskResult(this, result)).sendToTarget();
    }
}
