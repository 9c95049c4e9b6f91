/*
 * Bridges task outcomes to a CompletionSource. dispatchResult hands the task state to the executor
 * inside a DispatchRunnable, whose variant depends on kind. The success, cancel and failure
 * callbacks each forward their outcome to the same completion source.
 */
package unnamed;

import java.util.concurrent.Executor;

/* loaded from: classes.dex */
public final class DispatchingListener implements ResultDispatcher, SuccessListener, CanceledListener, FailureListener {
    /**
     * Only 0 is distinguished: 0 selects DispatchRunnable variant 13, and any other value selects
     * 14.
     */
    public final int kind;
    public final Executor executor;
    public final TaskContinuation handler;
    public final CompletionSource listener;

    public DispatchingListener(Executor executor, TaskContinuation handler, CompletionSource source, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.handler = handler;
        this.listener = source;
    }

    @Override // unnamed.ResultDispatcher
    public final void cancel() {
        // Both branches throw, so cancellation is unsupported whatever the kind.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // unnamed.ResultDispatcher
    public final void dispatchResult(TaskState state) {
        int i = this.kind;
        Executor executor = this.executor;
        switch (i) {
            case 0:
                // The state is not processed on the calling thread; the executor decides where and
                // when the runnable runs.
                executor.execute(new DispatchRunnable(13, this, state));
                return;
            default:
                executor.execute(new DispatchRunnable(14, this, state));
                return;
        }
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception exception) {
        // Each listener callback completes the shared source with its own outcome, so only one of
        // them should fire per task.
        this.listener.setException(exception);
    }

    @Override // unnamed.CanceledListener
    public final void onCanceled() {
        this.listener.setCanceled();
    }

    @Override // unnamed.SuccessListener
    public final void onSuccess(Object result) {
        this.listener.setResult(result);
    }
}
