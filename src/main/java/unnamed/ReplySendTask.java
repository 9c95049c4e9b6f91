/*
 * Puts the reply's peer into the account's messages controller, then sends the text to dialogId as
 * a reply to replyId. It may also mark the dialog read.
 */
package unnamed;

import org.telegram.messenger.WearReplyReceiver;

import java.util.ArrayList;

/**
 * On the UI thread: sends a notification reply once its user (mode 0) or chat (mode 1) is known;
 * with neither, nothing is sent.
 */
public final class ReplySendTask implements Runnable {
    public final WearReplyReceiver receiver;
    public final AccountAccess account;
    public final Object peer;
    public final CharSequence text;
    public final long dialogId;
    public final int replyId;
    public final int flags;
    public final int mode;

    public ReplySendTask(WearReplyReceiver receiver, AccountAccess account, Object peer, CharSequence text, long dialogId, int replyId, int flags, int mode) {
        this.receiver = receiver;
        this.account = account;
        this.peer = peer;
        this.text = text;
        this.dialogId = dialogId;
        this.replyId = replyId;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public void run() {
        // A null peer ends the task before anything is cached or sent.
        if (peer == null) {
            return;
        }
        // The peer is stored before sendMessage runs, so the controller already holds the user or
        // chat when the message goes to dialogId.
        ArrayList<Object> list = new ArrayList<>();
        list.add(peer);
        // Every mode other than 0 takes the chat path, so a value such as 2 also calls putChats.
        if (mode == 0) {
            account.getMessagesController().putUsers(list, true);
        } else {
            account.getMessagesController().putChats(list, true);
        }
        account.getMessagesController().sendMessage(text, dialogId, replyId);
        // With replyId 0 the dialog is left unread; otherwise it is marked read up to replyId.
        if (replyId != 0) {
            account.getMessagesController().markDialogAsRead(dialogId, replyId);
        }
    }
}
