package unnamed;

/**
 * The failure recorded on a PendingTask.
 */
public final class TaskException extends Exception {

    public TaskException(Exception cause) {
        super(cause);
    }
}
