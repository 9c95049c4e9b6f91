package unnamed;

/**
 * A failed step: its status code (16 = API unavailable) and what caused it, if known.
 */
public final class TaskError {
    public final int code;
    public final Object cause;

    public TaskError(int code, Object cause) {
        this.code = code;
        this.cause = cause;
    }
}
