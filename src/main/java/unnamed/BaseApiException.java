package unnamed;

/** An error of a media API call, with a message and an optional cause. */
public class BaseApiException extends Exception {
    public BaseApiException(String message) {
        super(message);
    }

    public BaseApiException(String message, Exception cause) {
        super(message, cause);
    }
}
