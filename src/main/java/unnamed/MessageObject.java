package unnamed;

/**
 * A message as the screens show it: the message and the account it belongs to.
 */
public class MessageObject {
    public final int currentAccount;
    public final MessageEntry message;

    public MessageObject(int account, MessageEntry message) {
        currentAccount = account;
        this.message = message;
    }

    public int getId() {
        return message.id;
    }

    public long getDialogId() {
        return message.dialog_id;
    }
}
