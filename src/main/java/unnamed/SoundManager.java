package unnamed;

/**
 * The app-update manager's shared state; lock is the service connection that its steps share.
 */
public final class SoundManager {
    public static SyncLock lock;

    private SoundManager() {
    }
}
