package unnamed;

import android.util.LongSparseArray;

import java.util.ArrayList;

/**
 * Per account: peer updates, and per dialog the message ids kept for it, those pinned in channels,
 * and when each was last requested.
 */
public class AppPrefs {
    private static final AppPrefs[] Instance = new AppPrefs[UserConfig.MAX_ACCOUNT_COUNT];
    public final int account;
    public final LongSparseArray<ArrayList<Integer>> messageIds = new LongSparseArray<>();
    public final LongSparseArray<ArrayList<Integer>> pinnedIds = new LongSparseArray<>();
    public final LongSparseArray<Long> dialogTimes = new LongSparseArray<>();
    public final LongSparseArray<Long> pinnedTimes = new LongSparseArray<>();

    public AppPrefs(int account) {
        this.account = account;
    }

    public static synchronized AppPrefs getInstance(int account) {
        if (Instance[account] == null) {
            Instance[account] = new AppPrefs(account);
        }
        return Instance[account];
    }

    public void updateUser(long id) {
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.updateInterfaces, id);
    }

    public void updateChat(long id) {
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.updateInterfaces, -id);
    }

    /** Records that the dialog was asked for now; onDone runs after, when given. */
    public void requestDialog(long dialogId, int type, long offset, Runnable onDone) {
        dialogTimes.put(dialogId, System.currentTimeMillis());
        if (onDone != null) {
            onDone.run();
        }
    }
}
