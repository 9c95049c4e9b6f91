package unnamed;

/**
 * Receives the events that it is registered for on a NotificationCenter.
 */
public interface NotificationObserver {
    void didReceivedNotification(int id, int account, Object... args);
}
