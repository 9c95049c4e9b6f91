package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.regex.Pattern;

import org.telegram.ui.ActionBar.BaseFragment;

import org.telegram.ui.ActionBar.ActionBarLayout;

import unnamed.AccountInstance;
import unnamed.UserConfig;

/**
 * The one activity: holds the screen stack and opens the sign-in screen when no account is
 * signed in, else the chat list.
 */
public class LaunchActivity extends Activity {
    public ActionBarLayout actionBarLayout;

    /** The last value posted to the activity. */
    public int postedValue;

    public static void applyPostedValue(LaunchActivity activity, int value) {
        activity.postedValue = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        if (UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated()) {
            actionBarLayout.presentFragment(new DialogsScreen());
            AccountInstance.getInstance(UserConfig.selectedAccount).processPendingTasks();
        } else {
            actionBarLayout.presentFragment(new SignInScreen());
        }
    }

    @Override
    public void onBackPressed() {
        if (!actionBarLayout.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** The entry picked from a keyed list shown by the activity. */
    public Object pickedEntry;

    public static void G(LaunchActivity activity, java.util.HashMap entries, int index) {
        activity.pickedEntry = entries.get(index);
    }

    /** A link to the messenger's own site, with or without its scheme. */
    public static final Pattern PREFIX_T_ME_PATTERN = Pattern.compile("^(?:https?://)?t\\.me/", Pattern.CASE_INSENSITIVE);

    public void switchToAccount(int account, boolean fromMenu) {
        UserConfig.selectedAccount = account;
    }

    public boolean presentScreen(BaseFragment fragment) {
        return actionBarLayout.presentFragment(fragment);
    }

    public static boolean onPopupItemClick(LaunchActivity activity, unnamed.AccountItem item, View view) {
        activity.switchToAccount(item.account, true);
        return true;
    }
}
