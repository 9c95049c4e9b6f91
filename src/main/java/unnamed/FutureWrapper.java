/*
 * Future facade that forwards listener registration, waiting, done checks and toString to an
 * InnerFuture. It holds its FutureCompleter only through a weak reference, so the wrapper alone
 * does not keep the completer reachable. When a cancel succeeds and the completer is still alive,
 * its tag and future links are cleared and its cancellationFuture is completed with null.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureWrapper implements ObservableFuture {

    public final WeakReference completerReference;

    public final InnerFuture delegate = new InnerFuture(this);

    public FutureWrapper(FutureCompleter completer) {
        this.completerReference = new WeakReference(completer);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The completer is read before the cancel, so a completer that has already been collected
        // simply skips the cleanup.
        FutureCompleter completer = (FutureCompleter) this.completerReference.get();
        boolean cancel = delegate.cancel(mayInterruptIfRunning);
        if (cancel && completer != null) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.set(null);
        }
        return cancel;
    }

    @Override
    public final Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly: only a CancelledState counts as cancelled.
        return delegate.value instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
