package unnamed;

/**
 * Completion source that can also cancel its task; only the first outcome counts. The worker does
 * the task's work, and a failure is also kept as error.
 */
public class PendingTask implements CompletionSource {
    public final TaskCompleter completer = new TaskCompleter();
    public final Task task = completer.task;
    public CheckedSupplier worker;
    public TaskException error;

    public PendingTask() {
    }

    public PendingTask(CheckedSupplier worker) {
        this.worker = worker;
    }

    public final void setResult(Object result) {
        completer.setResult(result);
    }

    public final void setException(Exception exception) {
        synchronized (task.lock) {
            if (error == null && !task.complete) {
                error = new TaskException(exception);
            }
        }
        completer.setException(exception);
    }

    public final void setCanceled() {
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.canceled = true;
        }
        ((Scheduler) task.scheduler).dispatch(task);
    }
}
