package unnamed;

import java.io.IOException;

/** An HTTP response with a status code that is not a success. */
public class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        super("Response code: " + statusCode);
        this.statusCode = statusCode;
    }
}
