package unnamed;

import android.content.Intent;

/** An intent being processed under a wake lock; finish() releases it, at the latest after the timeout. */
public class PendingIntentTask {
    public final Intent intent;
    public final WakeLockHolder wakeLock;
    public boolean finished;

    public PendingIntentTask(Intent intent, WakeLockHolder wakeLock, long timeout) {
        this.intent = intent;
        this.wakeLock = wakeLock;
        AndroidUtilities.runOnUIThread(new TaskRunnable2(this, 11), timeout);
    }

    public void finish() {
        finished = true;
        wakeLock.release();
    }
}
