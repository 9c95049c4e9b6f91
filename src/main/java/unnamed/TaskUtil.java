package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Tasks that are already done, or that run their work on an executor. */
public final class TaskUtil {
    /** A task that settles with the work's outcome once the executor has run it. */
    public static Task call(Executor executor, Callable work) {
        Task task = new Task();
        task.work = work;
        executor.execute(new ActionRunnable(task, 0));
        return task;
    }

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
