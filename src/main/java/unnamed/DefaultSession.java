package unnamed;

/**
 * A session made with its configuration and options.
 */
public final class DefaultSession implements Session {
    public final SessionConfig2 config;
    public final SessionOptions options;

    public DefaultSession(SessionConfig2 config, SessionOptions options) {
        this.config = config;
        this.options = options;
    }
}
