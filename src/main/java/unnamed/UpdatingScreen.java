/*
 * A fragment whose only view is a TextView. While it is resumed, the view shows a counter that
 * updateDelayed raises about once a second, each call posting the next one 1000 ms later until
 * onPause clears resumed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen whose status line is updated each second while it is shown.
 */
public class UpdatingScreen extends BaseFragment {
    public TextView statusView;
    public int updates;
    private boolean resumed;

    @Override
    public View createView(Context context) {
        statusView = new TextView(context);
        return fragmentView = statusView;
    }

    @Override
    public void onResume() {
        resumed = true;
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 26), 1000);
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    public static void updateDelayed(UpdatingScreen screen) {
        // Ends the chain: a tick that runs after onPause neither updates the text nor reschedules.
        if (screen.resumed) {
            screen.statusView.setText(String.valueOf(++screen.updates));
            AndroidUtilities.runOnUIThread(new DispatchRunnable2(screen, 26), 1000);
        }
    }
}
