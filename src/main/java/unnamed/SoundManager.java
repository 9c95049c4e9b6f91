package unnamed;

/**
 * State of the download of the app's own update, published to the UI through the global
 * NotificationCenter.
 */
public final class SoundManager {
    /** Guards queue, the states that wait for the UI. */
    public static final SyncLock lock = new SyncLock(null, null, null);
    public static int lastCode;
    public static QueueEntry state;
    public static long position;
    public static long duration;
    public static int percent;

    /** Tells the UI that the update state changed; it reads lastCode and the queue. */
    public static void refresh() {
        AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance().postNotificationName(NotificationCenter.appUpdateStateChanged, lastCode));
    }

    public static void notifyProgress(long position, int percent, long duration) {
        AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance().postNotificationName(NotificationCenter.appUpdateProgress, position, percent, duration));
    }
}
