package unnamed;

import android.util.Log;

/** Writes warnings to the Android log. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String message) {
        Log.d("tmessages", message);
    }
}
