package unnamed;

import org.telegram.tgnet.TLRPC$TL_auth_authorization;
import org.telegram.tgnet.TLRPC$TL_auth_signIn;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.SignInScreen;

import java.util.ArrayList;

import it.owlgram.android.R;

/**
 * On the UI thread: the answer to auth.signIn. Signed in, the account keeps its user, its updates
 * sync starts over, the chat list replaces the sign-in screen and the contacts load; else the
 * screen shows the error.
 */
public final class SignInResultRunnable implements Runnable {
    public final SignInScreen activity;
    public final TLRPC$TL_error error;
    public final TLResponse response;
    public final TLRPC$TL_auth_signIn request;
    public final int mode;

    public SignInResultRunnable(SignInScreen activity, TLRPC$TL_error error, TLResponse response, TLRPC$TL_auth_signIn request, int mode) {
        this.activity = activity;
        this.error = error;
        this.response = response;
        this.request = request;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (error != null) {
            activity.errorView.setText(error.text.startsWith("PHONE_CODE") ? LocaleController.getString(R.string.InvalidCode) : error.text);
            return;
        }
        User user = ((TLRPC$TL_auth_authorization) response).user;
        AccountInstance account = activity.getAccountInstance();
        account.getUserConfig().clientUserId = user.id;
        account.getUserConfig().save(true);
        account.getMessagesController().putUser(user, false);
        AndroidUtilities.runOnUIThread(new NotificationTask(account.getMessagesController(), 2));
        ArrayList<Object> users = new ArrayList<>();
        users.add(user);
        account.storageQueue.postRunnable(() -> account.getMessagesStorage().putUsersAndChats(users, null));
        activity.presentFragment(new DialogsScreen());
        activity.finishFragment(false);
    }
}
