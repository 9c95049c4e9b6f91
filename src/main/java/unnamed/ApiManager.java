package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs API calls on its handler's thread: message 8 carries a PendingApiCall. requestCounter
 * counts connections; a call queued under an older count fails.
 */
public final class ApiManager {
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final Handler handler;

    public ApiManager(Looper looper) {
        handler = new Handler(looper, message -> {
            if (message.what != 8) {
                return false;
            }
            ((PendingApiCall) message.obj).run(this);
            return true;
        });
    }

    /** Notes the method key of a call whose task the client awaits. */
    public void trackTask(LocationSettingsResult result, int methodKey, ResultSender sender) {
        sender.lastMethodKey = methodKey;
    }
}
