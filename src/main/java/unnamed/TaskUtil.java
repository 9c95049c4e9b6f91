package unnamed;

/** Tasks that are already done. */
public final class TaskUtil {
    /** A task whose completer has already been given the result. */
    public static ResultTask forResult(Object result) {
        TaskCompleter completer = new TaskCompleter();
        completer.setResult(result);
        return new ResultTask(completer) {
            @Override
            public void run() {
            }
        };
    }
}
