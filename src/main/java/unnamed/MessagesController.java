package unnamed;

/**
 * The messages controller of one account (here only its updates state).
 */
public class MessagesController extends BaseController {
    private static final MessagesController[] Instance = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    /** The last updates state that the account synced to; null when sync starts over. */
    public Object updatesState;

    public MessagesController(int account) {
        super(account);
    }

    public static synchronized MessagesController getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new MessagesController(num);
        }
        return Instance[num];
    }

    public void updateState(Object state) {
        updatesState = state;
    }
}
