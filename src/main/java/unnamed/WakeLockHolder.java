package unnamed;

import android.os.PowerManager;

/** A wake lock with a timeout. */
public class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int state;

    public WakeLockHolder(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }

    public void release() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public void reacquire() {
        wakeLock.acquire();
    }

    /** Holds the lock; one still held after timeout ms is force-released. */
    public void acquire(long timeout) {
        wakeLock.acquire();
        AndroidUtilities.runOnUIThread(new TaskRunnable4(this, 13), timeout);
    }
}
