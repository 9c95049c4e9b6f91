/*
 * Keeps one store per account index, made lazily and reused afterwards. Each store is backed by a
 * private SharedPreferences file named "settings" followed by the account number; account 2, for
 * example, uses "settings2".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoaderImpl;

/**
 * One account's stored settings.
 */
public final class SettingsStore {
    /**
     * Holds one slot per account, so an account index outside 0 to MAX_ACCOUNT_COUNT-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final SettingsStore[] instances = new SettingsStore[UserConfig.MAX_ACCOUNT_COUNT];

    public final SharedPreferences preferences;
    /** The weight used while no preset is chosen. */
    public float defaultWeight = 1f;

    private SettingsStore(int account) {
        preferences = ApplicationLoaderImpl.applicationContext.getSharedPreferences("settings" + account, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot both see null and build two stores for the same
     * account.
     */
    public static synchronized SettingsStore getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new SettingsStore(account);
        }
        return instances[account];
    }
}
