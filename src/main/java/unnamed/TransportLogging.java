package unnamed;

import android.util.Log;

/** Logging of the data transport under "TRuntime."-prefixed tags. */
public final class TransportLogging {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void error(String tag, String message, Throwable e) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, e);
        }
    }

    /** Logs format with value filled in. */
    public static void info(Object value, String tag, String format) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.INFO)) {
            Log.i(fullTag, String.format(format, value));
        }
    }
}
