package unnamed;

/**
 * An account as a notification reply reaches it: its storage.
 */
public interface AccountAccess extends AccountInstance2 {
    default MessagesStorage getStorage() {
        return getMessagesStorage();
    }
}
