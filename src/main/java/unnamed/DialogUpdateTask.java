package unnamed;

/**
 * On the UI thread: puts a dialog whose read state and messages were saved into the chat list,
 * with its top message; flag != 0 means it was read up to that message.
 */
public final class DialogUpdateTask implements Runnable {
    public final DialogController owner;
    public final DialogInfo dialog;
    public final long date;
    public final int messageId;
    public final DialogInfo newDialog;
    public final int count;
    public final int flag;

    public DialogUpdateTask(DialogController owner, DialogInfo dialog, long date, int messageId, DialogInfo newDialog, int count, int flag) {
        this.owner = owner;
        this.dialog = dialog;
        this.date = date;
        this.messageId = messageId;
        this.newDialog = newDialog;
        this.count = count;
        this.flag = flag;
    }

    @Override
    public void run() {
        newDialog.top_message = messageId;
        newDialog.topMessageDate = (int) date;
        newDialog.read_inbox_max_id = flag != 0 ? messageId : dialog.read_inbox_max_id;
        owner.getMessagesController().applyDialog(newDialog, flag != 0 ? 0 : dialog.unread_count);
    }
}
