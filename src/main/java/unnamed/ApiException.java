/*
 * Checked exception that carries a TrackFormat value in its public error field, alongside either a
 * message or a cause.
 */
package unnamed;

public final class ApiException extends Exception {
    public final TrackFormat error;

    public ApiException(String message, TrackFormat error) {
        super(message);
        this.error = error;
    }

    public ApiException(CauseException cause, TrackFormat error) {
        super(cause);
        this.error = error;
    }
}
