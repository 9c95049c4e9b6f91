package unnamed;

import android.content.Context;
import android.content.Intent;

/** Hands a message intent to the app's own messaging service. */
public final class ServiceConnector {
    public static final Object LOCK = new Object();

    /** The returned task settles once the service has been started with the intent. */
    public static Task bindAndSend(Context context, Intent intent) {
        Task task = new Task();
        task.work = () -> {
            synchronized (LOCK) {
                return context.startService(intent);
            }
        };
        task.execute();
        return task;
    }
}
