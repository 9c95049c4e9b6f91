package unnamed;

/**
 * The service an API's client binds to (intent action) and the descriptor of its interface.
 */
public final class ClientConfig {
    public final String action;
    public final String descriptor;

    public ClientConfig(String action, String descriptor) {
        this.action = action;
        this.descriptor = descriptor;
    }
}
