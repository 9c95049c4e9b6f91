package unnamed;

import java.util.concurrent.Executor;

/** A listener to run on an executor when a pack task completes. */
public class ExecutorTask {
    public final Executor executor;
    public final Object listener;

    public ExecutorTask(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
