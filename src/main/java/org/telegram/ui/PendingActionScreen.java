/*
 * Shows a pending action's description under an action bar with Discard (id 2) and Apply (id 1),
 * whose clicks go to an ActionCallback built with this screen. The text shows the description
 * while an action is held and the NoPendingAction string once it is null. setPendingAction swaps
 * the action and refreshes that text.
 */
package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;
import unnamed.ActionCallback;
import unnamed.AndroidUtilities;
import unnamed.LocaleController;

/**
 * Holds one action until the user confirms it: Apply closes the screen and runs it, Discard drops
 * it, back closes the screen without running it.
 */
public class PendingActionScreen extends BaseFragment {
    public interface PendingAction {
        void execute();
    }

    /**
     * Null means nothing is pending. It is not final, so setPendingAction can replace or clear it.
     */
    private PendingAction pendingAction;
    private final CharSequence description;
    public TextView infoView;

    public PendingActionScreen(CharSequence description, PendingAction action) {
        this.description = description;
        this.pendingAction = action;
    }

    public static PendingAction getPendingAction(PendingActionScreen screen) {
        return screen.pendingAction;
    }

    /**
     * Before createView this only stores the action, because updateInfo does nothing without a
     * view.
     */
    public static void setPendingAction(PendingActionScreen screen, PendingAction action) {
        screen.pendingAction = action;
        screen.updateInfo();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setTitle(LocaleController.getString(R.string.PendingActionTitle));
        actionBar.addMenuItem(2, LocaleController.getString(R.string.Discard));
        // Apply is added after Discard, with ids 1 and 2 in the reverse order of adding.
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Apply));
        actionBar.setActionBarMenuOnItemClick(new ActionCallback(this));
        infoView = new TextView(context);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        infoView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        infoView.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20), 0);
        fragmentView = infoView;
        // Called only after infoView is assigned, because updateInfo skips its work while the view
        // is null.
        updateInfo();
        return fragmentView;
    }

    private void updateInfo() {
        // Null until createView has run.
        if (infoView != null) {
            infoView.setText(pendingAction != null ? description : LocaleController.getString(R.string.NoPendingAction));
        }
    }
}
