package unnamed;

import java.io.IOException;

/** The loader failed in an unexpected way; retrying cannot help. */
public class FatalError3 extends IOException {
    public FatalError3(Throwable cause) {
        super(cause);
    }
}
