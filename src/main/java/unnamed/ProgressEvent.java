package unnamed;

/**
 * The update information of the app store: the available versionCode and its availability.
 */
public final class ProgressEvent {
    public int versionCode;
    public int availability;
}
