package unnamed;

import java.io.IOException;

/** Data that could not be parsed; retrying cannot help. */
public class FatalError1 extends IOException {
    public FatalError1(String message) {
        super(message);
    }
}
