package unnamed;

/**
 * Carries the Format value together with the message or cause.
 */
public final class ApiException extends Exception {
    public final Format error;

    public ApiException(String message, Format error) {
        super(message);
        this.error = error;
    }

    public ApiException(CauseException cause, Format error) {
        super(cause);
        this.error = error;
    }
}
