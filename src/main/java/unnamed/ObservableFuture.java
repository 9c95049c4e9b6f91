package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that runs listeners on their executors once it completes (the camera code's listenable
 * future).
 */
public interface ObservableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
