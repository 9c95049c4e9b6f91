package unnamed;

/**
 * Base of the per-account controllers: reaches the other controllers of the same account.
 */
public class BaseController {
    public final int currentAccount;

    public BaseController(int account) {
        currentAccount = account;
    }

    public NotificationCenter getNotificationCenter() {
        return AccountInstance.getInstance(currentAccount).getNotificationCenter();
    }

    public MessagesStorage getMessagesStorage() {
        return MessagesStorage.getInstance(currentAccount);
    }

    public MessagesController getMessagesController() {
        return AccountInstance.getInstance(currentAccount).getMessagesController();
    }
}
