package unnamed;

import android.util.Log;

/** Writes warnings and errors to the Android log. */
public final class MediaLog {
    private MediaLog() {
    }

    /** Marks a trace point without a message. */
    public static void log() {
        Log.v("Log2", "trace");
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
