package unnamed;

/**
 * Makes playback sessions, from a configuration or with the defaults.
 */
public interface SessionFactory {
    Session createSession(PlaybackSessionConfig config, SessionOptions options);

    Session createDefaultSession();
}
