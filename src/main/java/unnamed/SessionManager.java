package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * A screen with one live session: closing the session bar ends the session when nobody is left on
 * it and it is no longer connected; the status line follows every close.
 */
public class SessionManager extends BaseFragment {
    public class Controller {
        public boolean active = true;

        public void update(boolean active, boolean animated) {
            this.active = active;
            sessionView.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    private final Controller controller = new Controller();
    public ManagedSessionView sessionView;
    public TextView statusView;

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        sessionView = new ManagedSessionView(this, context, new ViewParams(), true, true, true);
        layout.addView(sessionView);
        statusView = new TextView(context);
        statusView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), 0);
        layout.addView(statusView);
        notifyStateChanged(this);
        return fragmentView = layout;
    }

    public static Controller getController(SessionManager manager) {
        return manager.controller;
    }

    public static void notifyStateChanged(SessionManager manager) {
        manager.statusView.setText(LocaleController.getString(manager.controller.active ? R.string.SessionActive : R.string.SessionEnded));
    }
}
