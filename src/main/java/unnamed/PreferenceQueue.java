package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Strings kept in order and saved joined under key, each followed by separator. */
public class PreferenceQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> items = new ArrayDeque<>();
    /** Where the joined items are written after each change. */
    public final Executor executor;

    public PreferenceQueue(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.preferences = preferences;
        this.executor = executor;
        this.key = key;
        this.separator = separator;
    }

    public void add(String item) {
        synchronized (items) {
            items.add(item);
        }
        executor.execute(new TaskRunnable2(this, 10));
    }

    public boolean remove(String item) {
        boolean removed;
        synchronized (items) {
            removed = items.remove(item);
        }
        if (removed) {
            executor.execute(new TaskRunnable2(this, 10));
        }
        return removed;
    }
}
