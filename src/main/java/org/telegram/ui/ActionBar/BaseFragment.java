/*
 * A single screen of the stack that ActionBarLayout manages. presentFragment sets parentLayout,
 * then calls buildScreen, which creates the ActionBar, calls the subclass's createView and stacks
 * both in a vertical layout kept in screenView. Subclasses override createView and the lifecycle
 * hooks that ActionBarLayout calls: onFragmentCreate before building, onResume and onPause as the
 * screen gains and loses the top, and onFragmentDestroy on close. Account helpers all go through
 * currentAccount, fixed when the object is created.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import it.owlgram.android.R;

import unnamed.AccountInstance;
import unnamed.CloseOnBack;
import unnamed.LocaleController;
import unnamed.NotificationCenter;
import unnamed.UserConfig;

/**
 * A screen of the stack in LaunchActivity's ActionBarLayout: an action bar over the view that
 * createView builds.
 */
public class BaseFragment {
    protected View fragmentView;
    protected ActionBar actionBar;
    protected ActionBarLayout parentLayout;
    protected Bundle arguments;
    /**
     * Read once at construction, so switching the selected account later does not move an existing
     * screen.
     */
    protected int currentAccount = UserConfig.selectedAccount;
    /**
     * Set by buildScreen; ActionBarLayout hides, shows and removes it.
     */
    View screenView;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    /**
     * Returning null gives a screen with only the action bar.
     */
    public View createView(Context context) {
        return null;
    }

    /**
     * Returning false stops ActionBarLayout from showing the screen.
     */
    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Returns true when the screen may close on the back key. */
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Needs parentLayout to be set already, as presentFragment does before calling it.
     */
    View buildScreen(Context context) {
        actionBar = new ActionBar(context);
        actionBar.setBackButton(!parentLayout.fragmentsStack.isEmpty());
        // Installed before createView, so a subclass that sets its own listener there replaces
        // this one.
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        fragmentView = createView(context);
        LinearLayout screen = new LinearLayout(context);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        screen.addView(actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ActionBar.getBarHeight()));
        if (fragmentView != null) {
            // Height 0 with weight 1 makes the content fill everything below the bar.
            screen.addView(fragmentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        return screenView = screen;
    }

    public View getFragmentView() {
        return fragmentView;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public ActionBarLayout getParentLayout() {
        return parentLayout;
    }

    public Activity getParentActivity() {
        // Null before the screen is presented and again after it is closed, since closing clears
        // parentLayout.
        return parentLayout == null ? null : (Activity) parentLayout.getContext();
    }

    public boolean presentFragment(BaseFragment fragment) {
        // A screen that is not in a stack cannot present another and returns false.
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    public void finishFragment() {
        finishFragment(true);
    }

    public void finishFragment(boolean animated) {
        // Without a stack this does nothing; animated is passed through.
        if (parentLayout != null) {
            parentLayout.closeFragment(this, animated);
        }
    }

    public Dialog showDialog(Dialog dialog) {
        // Shows the dialog at once and returns the same dialog to the caller.
        dialog.show();
        return dialog;
    }

    /** Asks before changes are dropped; Discard closes the screen. */
    public void showDiscardDialog() {
        showDialog(new AlertDialog.Builder(getParentActivity())
                .setMessage(LocaleController.getString(R.string.DiscardChanges))
                .setPositiveButton(LocaleController.getString(R.string.Discard), (dialog, which) -> finishFragment())
                .setNegativeButton(LocaleController.getString(R.string.Cancel), null)
                .create());
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public AccountInstance getAccountInstance() {
        // Looked up on every call, always for currentAccount.
        return AccountInstance.getInstance(currentAccount);
    }

    public NotificationCenter getNotificationCenter() {
        return getAccountInstance().getNotificationCenter();
    }

    public UserConfig getUserConfig() {
        return getAccountInstance().getUserConfig();
    }
}
