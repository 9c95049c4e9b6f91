/*
 * Runnable that saves a dialog's read state and a batch of messages to MessagesStorage. It then
 * queues a DialogUpdateTask on the UI thread with the updated dialog, date, message id, count and
 * flag. The UI task is posted only after both storage calls have returned.
 */
package unnamed;

import java.util.ArrayList;

public final class SaveMessagesTask implements Runnable {
    public final DialogController controller;
    public final DialogInfo dialog;
    public final PeerInfo message;
    public final int messageId;
    /**
     * When nonzero, this turns the last read-state argument into 1 and the last putMessages
     * argument into true. It is also handed on to DialogUpdateTask.
     */
    public final int flag;
    public final ArrayList messages;
    public final long dateValue;
    public final DialogInfo updatedDialog;
    public final int count;

    public SaveMessagesTask(DialogController owner, DialogInfo d,
            PeerInfo ID, int maxID,
            int oldMaxID, ArrayList ollMessages,
            long dateNow,
            DialogInfo dialogNew,
            int countNew) {
        controller = owner;
        dialog = d;
        message = ID;
        messageId = maxID;
        flag = oldMaxID;
        messages = ollMessages;
        dateValue = dateNow;
        updatedDialog = dialogNew;
        count = countNew;
    }

    @Override
    public final void run() {
        int msgId = messageId;
        int flagValue = flag;
        ArrayList messageList = messages;
        long date = dateValue;
        DialogInfo newDialog = updatedDialog;
        int countValue = count;
        DialogController owner = controller;

        MessagesStorage messagesStorage = owner.getMessagesStorage();
        long peerDialogId = dialog.id;
        // The second dialog id comes from the PeerInfo, while the first is the stored dialog's own
        // id.
        long dialogID = DialogUtils.getDialogId(message);
        int topMessageId = messageId;
        int topMessageDate = dialog.topMessageDate;
        // The read state uses messageId as the top message id and the dialog's own topMessageDate.
        messagesStorage.updateDialogReadState(
                peerDialogId,
                dialogID,
                topMessageId,
                topMessageDate,
                0,
                flag != 0 ? 1 : 0
        );

        owner.getMessagesStorage().putMessages(
                0,
                0,
                messageList,
                true,
                false,
                false,
                flag != 0
        );

        // Queued last, so the UI task is built from the same values that were just written.
        AndroidUtilities.runOnUIThread(
                new DialogUpdateTask(
                        owner,
                        dialog,
                        date,
                        msgId,
                        newDialog,
                        countValue,
                        flagValue
                )
        );

    }
}
