package unnamed;

/**
 * Configuration of a playback session.
 */
public class SessionConfig2 {
    public static final SessionConfig2 defaultConfig = new SessionConfig2();
}
