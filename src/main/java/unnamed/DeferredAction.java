package unnamed;

/** Run once a location is picked: kind 7 sends it as text to the dialog, from the account in holder[0]. */
public class DeferredAction {
    public final int kind;
    public final long dialogId;
    public final int[] accountHolder;

    public DeferredAction(int kind, long dialogId, int[] accountHolder) {
        this.kind = kind;
        this.dialogId = dialogId;
        this.accountHolder = accountHolder;
    }

    public void run(Object location) {
        if (kind == 7) {
            MessagesController.getInstance(accountHolder[0]).sendMessage(String.valueOf(location), dialogId, 0);
        }
    }
}
