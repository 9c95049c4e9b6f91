package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** Strings kept in order and saved joined under key, each followed by separator. */
public class PreferenceQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> items = new ArrayDeque<>();

    public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
