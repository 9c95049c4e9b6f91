package unnamed;

import android.content.SharedPreferences;

/** The global "mainconfig" preferences of the messages controller. */
public final class MessagesPrefs {
    private MessagesPrefs() {
    }

    public static SharedPreferences getPreferences() {
        return BuildFlags.getPreferences();
    }
}
