/*
 * Keeps one lazily created instance per account slot, up to MAX_ACCOUNT_COUNT, holding the
 * signed-in user id and two counters. These values are loaded from and saved to a
 * SharedPreferences file for each account. loadConfig and save use the same three keys, so
 * renaming a key means changing both.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoaderImpl;

/**
 * The signed-in user of one account, saved in that account's preferences.
 */
public class UserConfig {
    public static final int MAX_ACCOUNT_COUNT = 3;
    public static int selectedAccount;

    private static final UserConfig[] Instance = new UserConfig[MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public long clientUserId;
    public int savedCount;
    public int lastSyncTime;

    public UserConfig(int account) {
        currentAccount = account;
    }

    /**
     * synchronized so two threads can't create two instances for one slot. Any num outside 0 to 2
     * throws ArrayIndexOutOfBoundsException.
     */
    public static synchronized UserConfig getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new UserConfig(num);
        }
        return Instance[num];
    }

    public SharedPreferences getPreferences() {
        // Account 0 uses "userconfig" and other accounts append their number; for example, account
        // 2 uses "userconfig2".
        return ApplicationLoaderImpl.applicationContext.getSharedPreferences(currentAccount == 0 ? "userconfig" : "userconfig" + currentAccount, Context.MODE_PRIVATE);
    }

    public void loadConfig() {
        SharedPreferences preferences = getPreferences();
        clientUserId = preferences.getLong("clientUserId", 0);
        savedCount = preferences.getInt("savedCount", 0);
        lastSyncTime = preferences.getInt("lastSyncTime", 0);
    }

    /**
     * apply updates the in-memory preferences at once and writes them to disk asynchronously.
     */
    public void save(boolean withFile) {
        getPreferences().edit()
                .putLong("clientUserId", clientUserId)
                .putInt("savedCount", savedCount)
                .putInt("lastSyncTime", lastSyncTime)
                .apply();
    }

    public boolean isClientActivated() {
        // 0 is the default when no id has been saved, so it counts as not activated.
        return clientUserId != 0;
    }
}
