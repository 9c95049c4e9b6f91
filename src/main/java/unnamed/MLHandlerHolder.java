/*
 * Provides a lazily created, process-wide holder for a handler on a dedicated background thread.
 * It also has a helper that runs a callable on a shared executor and returns its pending result.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class MLHandlerHolder {
    public static final Object lock = new Object();
    public static MLHandlerHolder instance;
    public final MainThreadDispatchHandler handler;

    public MLHandlerHolder(Looper looper) {
        this.handler = new MainThreadDispatchHandler(looper, 4);
    }

    /**
     * The lock makes sure only one thread and one holder are ever created, even when several
     * threads ask at once.
     */
    public static MLHandlerHolder getInstance() {
        synchronized (lock) {
            if (instance == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                // The thread must be started before getLooper, which waits until the thread's
                // looper is ready.
                thread.start();
                Looper looper = thread.getLooper();
                instance = new MLHandlerHolder(looper);
            }

            return instance;
        }
    }

    /**
     * The handler is not used here. The task runs on the background executor and completes the
     * returned result through the source.
     */
    public static AsyncResult postTask(Callable callable) {
        AsyncResultSource source = new AsyncResultSource();
        CallableTask task = new CallableTask(callable, source, 29);
        BackgroundExecutor.INSTANCE.execute(task);
        return source.result;
    }
}
