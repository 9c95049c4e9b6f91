package unnamed;

/**
 * A loader task's message to the main thread: the task and the data that it produced.
 */
public final class TaskResult {
    public final LoaderTask task;
    public final Object[] data;

    public TaskResult(LoaderTask task, Object... data) {
        this.task = task;
        this.data = data;
    }
}
