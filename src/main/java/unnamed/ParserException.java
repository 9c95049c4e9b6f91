package unnamed;

import java.io.IOException;

/** Data that could not be parsed; retrying cannot help. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
