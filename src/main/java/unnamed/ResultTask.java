package unnamed;

/**
 * A service call run off the caller's thread; completer settles the caller's task.
 */
public abstract class ResultTask implements Runnable {
    public final TaskCompleter completer;

    public ResultTask(TaskCompleter completer) {
        this.completer = completer;
    }
}
