package unnamed;

/**
 * Completion source that can also cancel its task; only the first outcome counts.
 */
public class PendingTask {
    public final TaskCompleter completer = new TaskCompleter();
    public final Task task = completer.task;

    public final void setResult(Object result) {
        completer.setResult(result);
    }

    public final void setException(Exception exception) {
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
