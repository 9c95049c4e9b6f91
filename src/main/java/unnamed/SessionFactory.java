package unnamed;

/**
 * Makes playback sessions, from a configuration or with the defaults.
 */
public interface SessionFactory {
    Session createSession(SessionConfig2 config, SessionOptions options);

    Session createDefaultSession();
}
