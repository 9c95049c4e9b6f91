package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.telegram.ui.ActionHostContent;

import it.owlgram.android.R;

/**
 * The form of one secure value (argument type) under the passport intro: each entry done is saved
 * on the server.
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
        form.session = new SecureSession(arguments.getString("type"));
        return fragmentView;
    }
}
