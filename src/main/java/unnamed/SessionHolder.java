package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's side of the Play install service: its package, the service connection and the stores
 * that its sessions use.
 */
public final class SessionHolder {
    public static final Logger logger = new Logger("SessionHolder");
    public final String packageName;
    public final ServiceBinder serviceHolder = new ServiceBinder();
    public final SessionStore sessionStore;
    public final InstallRunner runner;

    public SessionHolder(Context context, SessionStore sessionStore, InstallRunner runner) {
        this.packageName = context.getPackageName();
        this.sessionStore = sessionStore;
        this.runner = runner;
    }

    /** Extras sent with each call to the service. */
    public static Bundle createExtras() {
        return new Bundle();
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void error(Throwable error, String message) {
            Log.e(tag, message, error);
        }
    }
}
