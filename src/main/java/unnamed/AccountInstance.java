/*
 * Keeps one AccountInstance per account number, created on first request, and reaches that
 * account's controllers and storage by passing its number to their getInstance methods. Storage
 * work, such as reading pinned messages or replaying pending tasks, is posted to the instance's
 * own queue, and replayed tasks then move on to the UI thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * The per-account controllers of one account.
 */
public class AccountInstance implements AccountScoped, AccountAccess {
    /**
     * Slots start null and are filled by getInstance; the array length bounds every valid account
     * number.
     */
    public static final AccountInstance[] instances = new AccountInstance[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final DispatchQueue storageQueue = new DispatchQueue("storageQueue");

    public AccountInstance(int account) {
        currentAccount = account;
    }

    /**
     * Synchronized so two threads asking for the same empty slot get one shared instance; num
     * outside 0 to MAX_ACCOUNT_COUNT - 1 throws an index exception.
     */
    public static synchronized AccountInstance getInstance(int num) {
        if (instances[num] == null) {
            instances[num] = new AccountInstance(num);
        }
        return instances[num];
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    /** The account's local database, set when its MessagesStorage opens it. */
    public org.telegram.SQLite.SQLiteDatabase database;

    /**
     * Hands back this account's messages storage, not a separate controller.
     */
    public MessagesStorage getMediaDataController() {
        return getMessagesStorage();
    }

    /**
     * The exception is only logged, as its string form, and only when log is true; it is never
     * rethrown.
     */
    public void handleError(Exception e, boolean log) {
        if (log) {
            Logger.warn("AccountInstance", String.valueOf(e));
        }
    }

    /** Reads the chat's pinned messages from the local database and hands them to the messages controller. */
    public void loadPinnedMessages(ChatFull chat, int classGuid, boolean fromCache) {
        storageQueue.postRunnable(new TaskRunnable3(this, chat, fromCache, classGuid, 4));
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(currentAccount);
    }

    public void putUsersAndChats(ArrayList users, ArrayList chats, boolean withTransaction, boolean useQueue) {
        getMessagesStorage().putUsersAndChats(users, chats);
    }

    public void putMessages(int type, int loadType, ArrayList messages, boolean withTransaction, boolean scheduled, boolean ifNoLastMessage, boolean read) {
        getMessagesStorage().putMessages(type, loadType, messages, withTransaction, scheduled, ifNoLastMessage, read);
    }

    public void saveTopics(long dialogId, java.util.List topics, boolean replace, boolean withTransaction) {
        getMessagesStorage().saveTopics(dialogId, topics, replace, withTransaction);
    }

    /** Redoes the saved tasks whose request was not answered before the app stopped. */
    public void processPendingTasks() {
        storageQueue.postRunnable(() -> {
            // Each task maps its id to a space-separated text whose first word names the task; for
            // example "deleteHistory 42 true" gives dialog 42 and flag true.
            for (Map.Entry<Long, String> task : getMessagesStorage().getPendingTasks().entrySet()) {
                String[] args = task.getValue().split(" ");
                if (args[0].equals("deleteHistory")) {
                    long dialogId = Long.parseLong(args[1]);
                    // Only deleteHistory tasks are replayed, with the dialog's input peer and the
                    // task's id; tasks of any other name are left alone.
                    AndroidUtilities.runOnUIThread(new DelayedTask(this, dialogId, Boolean.parseBoolean(args[2]), getMessagesController().getInputPeer(dialogId), task.getKey()));
                }
            }
        });
    }
}
