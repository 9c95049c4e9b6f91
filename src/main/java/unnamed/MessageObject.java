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

    /** What a chat row shows of a message: its text, else its poll's question, its GIF or its file's name. */
    public static String rowText(MessageEntry message) {
        if (message.message != null && !message.message.isEmpty()) {
            return message.message;
        }
        return message.media != null ? "📊 " + message.media.poll.question : message.document != null ? "GIF " + message.document.id
                : message.file_name != null ? message.file_name : message.message;
    }

    public int getId() {
        return message.id;
    }

    public long getDialogId() {
        return message.dialog_id;
    }
}
