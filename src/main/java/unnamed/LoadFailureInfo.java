package unnamed;

import java.io.IOException;

/** A failed load: its error and how many attempts were made so far. */
public final class LoadFailureInfo {
    public final IOException exception;
    public final int attemptCount;

    public LoadFailureInfo(IOException exception, int attemptCount) {
        this.exception = exception;
        this.attemptCount = attemptCount;
    }
}
