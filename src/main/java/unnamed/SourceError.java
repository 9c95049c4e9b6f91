package unnamed;

/** A DRM session failure with its playback error code. */
public class SourceError extends Exception {
    public final int errorCode;

    public SourceError(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
