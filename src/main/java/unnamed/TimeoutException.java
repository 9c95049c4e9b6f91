package unnamed;

/** The source did not answer in time. */
public class TimeoutException extends DataSourceException {
    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
