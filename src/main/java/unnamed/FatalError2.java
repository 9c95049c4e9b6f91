package unnamed;

import java.io.IOException;

/** Cleartext traffic is not permitted; retrying cannot help. */
public class FatalError2 extends IOException {
    public FatalError2(String message) {
        super(message);
    }
}
