package unnamed;

/**
 * Told by ConnectionStateListener when the app comes to the foreground.
 */
public interface ConnectionHandler {
    void onDisconnected();
}
