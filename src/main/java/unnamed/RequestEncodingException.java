package unnamed;

/** A request body that could not be encoded. */
public class RequestEncodingException extends Exception {
    public RequestEncodingException(String message) {
        super(message);
    }
}
