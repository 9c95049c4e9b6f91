package unnamed;

/**
 * Thrown by getResult of a failed task; its cause is the task's exception.
 */
public final class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
