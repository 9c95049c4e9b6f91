package unnamed;

/**
 * Completes the future that CameraFutures.create hands out. Completing drops the future and the
 * tag; cancellationFuture completes when the future's consumer cancels it.
 */
public final class FutureCompleter {
    public Object tag;
    public FutureWrapper future;
    public final InnerFuture cancellationFuture = new InnerFuture(null);

    public boolean set(Object value) {
        FutureWrapper future = this.future;
        return future != null && done(future.delegate.set(value));
    }

    public boolean setException(Throwable throwable) {
        FutureWrapper future = this.future;
        return future != null && done(future.delegate.setException(throwable));
    }

    public boolean setCancelled() {
        FutureWrapper future = this.future;
        return future != null && done(future.delegate.cancel(true));
    }

    private boolean done(boolean completed) {
        if (completed) {
            tag = null;
            future = null;
        }
        return completed;
    }
}
