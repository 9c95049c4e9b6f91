package unnamed;

/** Per-account peer updates. */
public class AppPrefs {
    private static final AppPrefs[] Instance = new AppPrefs[UserConfig.MAX_ACCOUNT_COUNT];
    public final int account;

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
}
