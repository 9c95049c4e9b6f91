package unnamed;

/** The source broke its protocol. */
public class ProtocolException extends DataSourceException {
    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
