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

    /** A task that completes once every one of tasks has settled. */
    public static Task whenAll(Task... tasks) {
        CountdownTask countdown = new CountdownTask(tasks.length);
        if (tasks.length == 0) {
            countdown.complete();
        }
        for (Task task : tasks) {
            task.addListener(new ResultDispatcher() {
                public void dispatchResult(TaskState state) {
                    new TaskRunnable2(countdown, 7).run();
                }

                public void cancel() {
                }
            });
        }
        return countdown.completer.task;
    }
}
