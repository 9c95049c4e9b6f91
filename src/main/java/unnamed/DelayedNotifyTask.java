/*
 * Two-stage task that publishes a loaded batch of messages. In mode 0 it posts a copy of itself
 * with mode 1 to the UI thread. In mode 1 it stores the response's chats and users in the messages
 * controller, then broadcasts messagesLoaded with the batch details. Every field passes unchanged
 * from the first stage to the second, so the caller fills them once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class DelayedNotifyTask implements Runnable {
    public final int mode;
    public final ChatManager accountInstance;
    public final MessagesResponse response;
    public final int flag;
    public final long dialogId;
    public final ArrayList messageList;
    public final int totalCount;
    public final int offset;
    public final boolean silent;
    public final int notifyFlag;
    public final int state;

    public DelayedNotifyTask(ChatManager accountInstance, MessagesResponse response, int flag, long dialogId, ArrayList messageList, int totalCount, int offset, boolean silent, int notifyFlag, int state, int mode) {
        this.mode = mode;
        this.accountInstance = accountInstance;
        this.response = response;
        this.flag = flag;
        this.dialogId = dialogId;
        this.messageList = messageList;
        this.totalCount = totalCount;
        this.offset = offset;
        this.silent = silent;
        this.notifyFlag = notifyFlag;
        this.state = state;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ChatManager accountInstance = this.accountInstance;
        switch (mode) {
            case 0:
                Objects.requireNonNull(accountInstance);
                // The copy carries mode 1, so the UI-thread run takes the default branch. If it
                // passed 0, each run would post yet another copy instead of publishing.
                AndroidUtilities.runOnUIThread(new DelayedNotifyTask(accountInstance, this.response, this.flag, this.dialogId, this.messageList, this.totalCount, this.offset, this.silent, this.notifyFlag, this.state, 1));
                return;
            default:
                Objects.requireNonNull(accountInstance);
                MessagesResponse messagesResponse = this.response;
                int count = messagesResponse.count;
                // Chats and users are stored before the notification goes out, so messagesLoaded
                // listeners can already look them up. A nonzero flag is passed as true.
                accountInstance.getMessagesController().putChats(messagesResponse.chats, this.flag != 0);
                accountInstance.getMessagesController().putUsers(messagesResponse.users, this.flag != 0);
                // notifyFlag becomes a boolean the same way, nonzero meaning true. The count comes
                // from the response, not from the task's own totalCount.
                accountInstance.getNotificationCenter().postNotificationName(NotificationCenter.messagesLoaded, Long.valueOf(this.dialogId), Integer.valueOf(count), this.messageList, Integer.valueOf(this.totalCount), Integer.valueOf(this.offset), Boolean.valueOf(this.silent), Boolean.valueOf(this.notifyFlag != 0), Integer.valueOf(this.state));
                return;
        }
    }
}
