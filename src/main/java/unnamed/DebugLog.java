/*
 * Sends messages at debug level and exceptions at error level to the Android log, under one tag.
 */
package unnamed;

import android.util.Log;

/**
 * The app's debug log.
 */
public class DebugLog {
    public static void write(String message) {
        Log.d("messenger", message);
    }

    public static void logException(Throwable e) {
        Log.e("messenger", "", e);
    }
}
