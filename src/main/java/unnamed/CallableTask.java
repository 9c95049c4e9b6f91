package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the callable and settles the source with its value or its exception.
 */
public final class CallableTask implements Runnable {
    public final Callable callable;
    public final AsyncResultSource source;
    public final int kind;

    public CallableTask(Callable callable, AsyncResultSource source, int kind) {
        this.callable = callable;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
