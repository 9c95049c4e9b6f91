package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/** The form of one secure value (argument type): each entry done is saved on the server. */
public class PassportScreen extends BaseFragment {
    public ActionHost form;

    public PassportScreen(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        form = new ActionHost(context);
        form.session = new SecureSession(arguments.getString("type"));
        return fragmentView = form;
    }
}
