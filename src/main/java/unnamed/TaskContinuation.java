package unnamed;

/**
 * The step that "continue with" runs once a task has settled: its return value is the next
 * task's result (or, for continueWithTask, the Task whose outcome the next task takes).
 */
public interface TaskContinuation {
    Object onTaskComplete(TaskState task) throws Exception;
}
