// Stand-in for CameraX (androidx.camera, not served): future helpers (callbacks and the chaining behind FutureChain), built on the app's own
// completer-backed futures.
package androidx.camera.core.impl.utils.futures;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import unnamed.CameraFutures;
import unnamed.FutureCompleter;
import unnamed.ObservableFuture;

public final class Futures {

    private Futures() {
    }

    /** Calls back on the executor once the future completes: onFailure also for a cancellation. */
    public static void addCallback(ObservableFuture future, FutureCallback callback, Executor executor) {
        future.addListener(() -> {
            Object result;
            try {
                result = getDone(future);
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(result);
        }, executor);
    }

    /**
     * A future of the future that function returns for the input's result. Failure and
     * cancellation pass through; cancelling the result cancels the input and the inner future.
     */
    static ObservableFuture transformAsync(ObservableFuture input, AsyncFunction function, Executor executor) {
        return CameraFutures.create(completer -> {
            completer.cancellationFuture.addListener(() -> input.cancel(false), CameraXExecutors.directExecutor());
            input.addListener(() -> {
                try {
                    ObservableFuture output = function.apply(getDone(input));
                    completer.cancellationFuture.addListener(() -> output.cancel(false), CameraXExecutors.directExecutor());
                    output.addListener(() -> propagate(output, completer), CameraXExecutors.directExecutor());
                } catch (CancellationException e) {
                    completer.setCancelled();
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, executor);
            return "transformAsync[" + input + "]";
        });
    }

    /** Completes the completer with the input's outcome once the input is done. */
    public static Object nonCancellationPropagating(ObservableFuture input, FutureCompleter completer) {
        input.addListener(() -> propagate(input, completer), CameraXExecutors.directExecutor());
        return "nonCancellationPropagating[" + input + "]";
    }

    static ObservableFuture immediateFuture(Object value) {
        return CameraFutures.create(completer -> {
            completer.set(value);
            return "immediateFuture";
        });
    }

    private static void propagate(Future output, FutureCompleter completer) {
        try {
            completer.set(getDone(output));
        } catch (CancellationException e) {
            completer.setCancelled();
        } catch (ExecutionException e) {
            completer.setException(e.getCause());
        }
    }

    private static Object getDone(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
