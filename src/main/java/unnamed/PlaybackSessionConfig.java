package unnamed;

/**
 * Configuration of a playback session.
 */
public class PlaybackSessionConfig {
    public static final PlaybackSessionConfig defaultConfig = new PlaybackSessionConfig();
}
