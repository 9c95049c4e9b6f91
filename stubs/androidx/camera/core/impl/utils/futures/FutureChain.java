// Stand-in for CameraX (androidx.camera, not served): a future that chains transformations onto another one.
package androidx.camera.core.impl.utils.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

import unnamed.ObservableFuture;

/**
 * Unlike CameraX's FutureChain, which also offers addCallback, this stub has no addCallback
 * method: from, transformAsync and transform are the only ways it builds on a future.
 */
public class FutureChain implements ObservableFuture {
    private final ObservableFuture delegate;

    FutureChain(ObservableFuture delegate) {
        this.delegate = delegate;
    }

    public static FutureChain from(ObservableFuture future) {
        return future instanceof FutureChain ? (FutureChain) future : new FutureChain(future);
    }

    public final FutureChain transformAsync(AsyncFunction function, Executor executor) {
        return new FutureChain(Futures.transformAsync(this, function, executor));
    }

    public final FutureChain transform(Function function, Executor executor) {
        return transformAsync(input -> Futures.immediateFuture(function.apply(input)), executor);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
