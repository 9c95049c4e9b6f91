package unnamed;

/**
 * Build switches: whether debug logs are written.
 */
public class PlaybackConfig {
    public static boolean logsEnabled = true;
    /** This build's version code; an update must be newer. */
    public static int minInterval = BuildFlags.VERSION_CODE;
}
