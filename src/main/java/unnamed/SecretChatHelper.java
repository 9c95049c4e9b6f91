package unnamed;

/**
 * The account's secret chats: applies their state changes to the controller and to storage.
 */
public class SecretChatHelper extends BaseController {
    private static final SecretChatHelper[] Instance = new SecretChatHelper[UserConfig.MAX_ACCOUNT_COUNT];

    public SecretChatHelper(int account) {
        super(account);
    }

    public static synchronized SecretChatHelper getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new SecretChatHelper(num);
        }
        return Instance[num];
    }
}
