package unnamed;

/**
 * Told when the app goes to the background (true) or comes to the foreground (false).
 */
public interface ConnectivityCallback {
    void setConnected(boolean isOnline);
}
