package unnamed;

import java.io.IOException;

/** Cleartext traffic is not permitted; retrying cannot help. */
public class CleartextNotPermittedException extends IOException {
    public CleartextNotPermittedException(String message) {
        super(message);
    }
}
