package unnamed;

/**
 * The update information of the app store: the available versionCode and its availability.
 */
public final class ProgressEvent {
    public int versionCode;
    public int availability;
    /** Install status: 1 pending, 2 downloading, 11 downloaded. */
    public int code;
    /** Bytes downloaded so far, of duration in all. */
    public long position;
    public long duration;
}
