package unnamed;

import android.content.Intent;

/** An intent being processed under a wake lock; finish() releases it. */
public class PendingIntentTask {
    public final Intent intent;
    public boolean finished;

    public PendingIntentTask(Intent intent) {
        this.intent = intent;
    }

    public void finish() {
        finished = true;
    }
}
