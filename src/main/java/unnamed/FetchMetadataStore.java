/*
 * Writes a status code under last_fetch_status: 1 after a failed fetch and 2 after a throttled
 * one, each edit made under the shared lock.
 */
package unnamed;

import android.content.SharedPreferences;

/** The remote-config fetch's last status and time, kept in preferences. */
public class FetchMetadataStore {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchMetadataStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void updateLastFetchAsFailed() {
        synchronized (lock) {
            // apply saves in the background, and the lock only orders the edits made through this
            // store.
            preferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void updateLastFetchAsThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }
}
