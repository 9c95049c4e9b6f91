package unnamed;

/**
 * Build switches: whether debug logs are written.
 */
public class PlaybackConfig {
    public static boolean logsEnabled = true;
}
