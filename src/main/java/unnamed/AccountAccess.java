package unnamed;

/**
 * An account as a notification reply reaches it: its storage.
 */
public interface AccountAccess extends AccountScoped {
    default MessagesStorage getStorage() {
        return getMessagesStorage();
    }
}
