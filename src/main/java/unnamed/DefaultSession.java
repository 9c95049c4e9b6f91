package unnamed;

/**
 * A session made with its configuration and options.
 */
public final class DefaultSession implements Session {
    public final PlaybackSessionConfig config;
    public final SessionOptions options;

    public DefaultSession(PlaybackSessionConfig config, SessionOptions options) {
        this.config = config;
        this.options = options;
    }
}
