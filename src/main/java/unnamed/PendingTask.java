package unnamed;

/**
 * A task's outcome, set once by whoever runs it: a result, an error or cancellation. The worker
 * does the task's work.
 */
public final class PendingTask {
    public CheckedSupplier worker;
    public Object result;
    public TaskException error;
    public boolean canceled;

    public PendingTask() {
    }

    public PendingTask(CheckedSupplier worker) {
        this.worker = worker;
    }

    public synchronized void setResult(Object result) {
        this.result = result;
    }

    public synchronized void setException(Exception e) {
        this.error = new TaskException(e);
    }

    public synchronized void setCanceled() {
        this.canceled = true;
    }
}
