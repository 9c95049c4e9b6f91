/*
 * Logs warnings under a fixed tag, first formatting the message with String.format.
 */
package unnamed;

import android.util.Log;

public class PackLogger {
    public final String tag;

    public PackLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
