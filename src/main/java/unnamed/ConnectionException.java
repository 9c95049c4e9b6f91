package unnamed;

/** The connection to the source failed. */
public class ConnectionException extends DataSourceException {
    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
