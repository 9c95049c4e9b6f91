package unnamed;

import android.widget.Toast;

import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_users_getFullUser;
import org.telegram.tgnet.TLRPC$TL_users_userFull;

/**
 * The answer to contacts.addContact (mode 1): its updates put the user into the contacts. A refusal
 * shows the server's error and takes the user as the server has it again, since the typed names
 * were put on the user before the request.
 */
public final class AddContactRequestCallback implements RequestDelegate {
    public final int mode;
    public final AccountScoped accountInstance;
    public final User user;

    public AddContactRequestCallback(int mode, AccountScoped accountInstance, User user) {
        this.mode = mode;
        this.accountInstance = accountInstance;
        this.user = user;
    }

    @Override
    public void run(TLResponse response, TLRPC$TL_error error) {
        if (mode == 1 && error == null) {
            accountInstance.getMessagesController().processUpdates((UpdatesResult) response, false);
        } else if (mode == 1) {
            AndroidUtilities.runOnUIThread(() -> Toast.makeText(ApplicationLoaderImpl.applicationContext, error.text, Toast.LENGTH_SHORT).show());
            TLRPC$TL_users_getFullUser req = new TLRPC$TL_users_getFullUser();
            req.id = user.id;
            accountInstance.getConnectionsManager().sendRequest(req, (full, fullError) -> AndroidUtilities.runOnUIThread(() -> {
                if (full instanceof TLRPC$TL_users_userFull) {
                    accountInstance.getMessagesController().putUsers(((TLRPC$TL_users_userFull) full).users, false);
                    accountInstance.getNotificationCenter().postNotificationName(NotificationCenter.dialogsNeedReload);
                }
            }));
        }
    }
}
