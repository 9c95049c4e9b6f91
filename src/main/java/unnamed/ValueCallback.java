package unnamed;

import java.io.File;

/** Hands back a file resolved on demand. */
public interface ValueCallback {
    File resolveFile();
}
