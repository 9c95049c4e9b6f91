package unnamed;

/**
 * Build switches: whether debug logs are written, and this build's version (its version code less
 * the last digit, as update versions are compared).
 */
public class PlaybackConfig {
    public static boolean logsEnabled = true;
    public static boolean DEBUG = logsEnabled;
    public static int currentVersion = BuildFlags.VERSION_CODE / 10;
}
