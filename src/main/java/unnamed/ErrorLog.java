package unnamed;

import android.util.Log;

/** Logs errors that are caught and not passed on. */
public final class ErrorLog {
    public static void log(Throwable e) {
        Log.e("ErrorLog", "caught", e);
    }
}
