package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.ui.ActionHostContent;

import it.owlgram.android.R;

/**
 * The form of one secure value (argument type) under the passport intro: it lists the value saved
 * on the server; each entry done is saved there, the form covered until the server answers; a
 * saved entry is listed on top and the list scrolls to it.
 */
public class PassportScreen extends ActionHostContent {
    public ActionHost form;

    public PassportScreen(Bundle args) {
        super(LocaleController.getString(R.string.PassportInfo), "https://example.org/passport");
        arguments = args;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        form = actionHost;
        form.session = new SecureSession(arguments.getString("type")) {
            @Override
            public void onSend(ActionHost host) {
                setBusy(true);
            }

            @Override
            public void onSecureResult(ActionHost host, TLRPC$TL_error error) {
                setBusy(false);
                super.onSecureResult(host, error);
                if (error == null) {
                    AndroidUtilities.runOnUIThread(new ActionHostRunnable(host, 5));
                }
            }
        };
        TLRPC.TL_account_getSecureValue req = new TLRPC.TL_account_getSecureValue();
        req.type = arguments.getString("type");
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> {
            if (response != null) {
                AndroidUtilities.runOnUIThread(new TaskRunnable3(form, ((TLRPC.TL_secureValues) response).values, true, 0, 8));
            }
        });
        return fragmentView;
    }
}
