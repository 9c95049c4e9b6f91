package unnamed;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * The answer to contacts.addContact (mode 1): its updates put the user into the contacts.
 */
public final class AddContactRequestCallback implements RequestDelegate {
    public final int mode;
    public final AccountInstance2 accountInstance;
    public final mg1 user;

    public AddContactRequestCallback(int mode, AccountInstance2 accountInstance, mg1 user) {
        this.mode = mode;
        this.accountInstance = accountInstance;
        this.user = user;
    }

    @Override
    public void run(TLResponse response, TLRPC$TL_error error) {
        if (mode == 1 && error == null) {
            accountInstance.getMessagesController().processUpdates((UpdatesResult) response, false);
        }
    }
}
