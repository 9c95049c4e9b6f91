package unnamed;

/** Version of the app-update service protocol. */
public final class AppUpdateServiceHelper {
    public static final int VERSION = 0;
}
