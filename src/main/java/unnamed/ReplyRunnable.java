/*
 * Background step of replying from a wearable notification. It looks up the dialog's peer in the
 * account's storage, then posts a ReplySendTask to the UI thread with the receiver, account, text,
 * reply id and flags. Mode 0 treats dialogId as a user id. Any other mode treats it as a chat
 * whose id is the negated dialogId. The mode is passed on to the send task.
 */
package unnamed;

import org.telegram.messenger.WearReplyReceiver;

import java.util.Objects;

public final class ReplyRunnable implements Runnable {
    public final int mode;
    public final WearReplyReceiver receiver;
    public final AccountAccess account;
    public final long dialogId;
    public final CharSequence text;
    public final int replyId;
    public final int flags;

    public ReplyRunnable(WearReplyReceiver receiver, AccountAccess account, long dialogId, CharSequence text, int replyId, int flags, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.account = account;
        this.dialogId = dialogId;
        this.text = text;
        this.replyId = replyId;
        this.flags = flags;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AccountAccess account = this.account;
        WearReplyReceiver receiver = this.receiver;
        switch (mode) {
            case 0:
                long dialogId = this.dialogId;
                CharSequence text = this.text;
                int replyId = this.replyId;
                int flags = this.flags;
                int state = WearReplyReceiver.state;
                Objects.requireNonNull(receiver);
                // In the user branch the dialog id is used unchanged as the user id.
                ContactInfo user = account.getStorage().getUser(dialogId);
                // The send task gets mode 0, so on the UI thread it handles the peer as a user.
                AndroidUtilities.runOnUIThread(new ReplySendTask(receiver, account, user, text, dialogId, replyId, flags, 0));
                return;
            default:
                dialogId = this.dialogId;
                text = this.text;
                replyId = this.replyId;
                flags = this.flags;
                state = WearReplyReceiver.state;
                Objects.requireNonNull(receiver);
                // Chat dialog ids are negative here, so negating gives the positive chat id. For
                // example, dialogId -42 looks up chat 42.
                ChatInfo chat = account.getStorage().getChat(-dialogId);
                AndroidUtilities.runOnUIThread(new ReplySendTask(receiver, account, chat, text, dialogId, replyId, flags, 1));
                return;
        }
    }
}
