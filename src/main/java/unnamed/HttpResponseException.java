package unnamed;

/** The server answered a request with an error status. */
public class HttpResponseException extends DataSourceException {
    public HttpResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
