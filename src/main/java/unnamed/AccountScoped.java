/*
 * Lets any class that knows its account number reach that account's controllers: each default
 * getter passes getCurrentAccount to the matching class's getInstance.
 */
package unnamed;

import org.telegram.tgnet.ConnectionsManager;

/**
 * Something that belongs to one account and reaches that account's controllers.
 */
public interface AccountScoped {
    /**
     * Read anew on every getter call, so a different value sends later calls to another account's
     * controllers.
     */
    int getCurrentAccount();

    default MessagesController getMessagesController() {
        return MessagesController.getInstance(getCurrentAccount());
    }

    default MessagesStorage getMessagesStorage() {
        return MessagesStorage.getInstance(getCurrentAccount());
    }

    default ConnectionsManager getConnectionsManager() {
        return ConnectionsManager.getInstance(getCurrentAccount());
    }

    default ContactsController getContactsController() {
        return ContactsController.getInstance(getCurrentAccount());
    }

    default UserConfig getUserConfig() {
        return UserConfig.getInstance(getCurrentAccount());
    }

    default NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(getCurrentAccount());
    }
}
