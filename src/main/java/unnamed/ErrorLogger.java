package unnamed;

import android.util.Log;

/** Logs values that the code did not expect. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logUnexpected(String message, int value, String tag) {
        Log.w(tag, message + value);
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
