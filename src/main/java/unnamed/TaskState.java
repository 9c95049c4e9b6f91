package unnamed;

/**
 * What a continuation reads of the task that it follows.
 */
public interface TaskState {
    boolean isCanceled();

    /** The task's value; a failed task throws RuntimeExecutionException holding its exception. */
    Object getResult();

    /** Settled with a value: neither failed nor canceled. */
    boolean isSuccessful();

    /** The exception a failed task settled with, else null. */
    Exception getException();
}
