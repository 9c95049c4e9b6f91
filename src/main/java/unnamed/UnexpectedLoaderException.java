package unnamed;

import java.io.IOException;

/** The loader failed in an unexpected way; retrying cannot help. */
public class UnexpectedLoaderException extends IOException {
    public UnexpectedLoaderException(Throwable cause) {
        super(cause);
    }
}
