package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.telegram.ui.ActionBar.BaseFragment;

import org.telegram.ui.ActionBar.ActionBarLayout;

import it.owlgram.android.R;

import unnamed.AccountInstance;
import unnamed.AccountItem;
import unnamed.AndroidUtilities;
import unnamed.BuildFlags;
import unnamed.ClickHandler;
import unnamed.DispatchRunnable;
import unnamed.ForwardingCallback;
import unnamed.LocaleController;
import unnamed.PopupBase;
import unnamed.PopupItem;
import unnamed.PopupLauncher;
import unnamed.SettingsPage;
import unnamed.UserConfig;

/**
 * The one activity: holds the screen stack and opens the sign-in screen when no account is
 * signed in, else the chat list.
 */
public class LaunchActivity extends Activity {
    public ActionBarLayout actionBarLayout;

    /** A value posted to the activity: the account to switch to. */
    public static void applyPostedValue(LaunchActivity activity, int value) {
        activity.switchToAccount(value, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        switchToAccount(UserConfig.selectedAccount, false);
    }

    @Override
    public void onBackPressed() {
        if (!actionBarLayout.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** The entry picked from a keyed list. */
    public Object pickedEntry;

    public static void setPickedEntry(LaunchActivity activity, java.util.HashMap entries, int index) {
        activity.pickedEntry = entries.get(index);
    }

    /** A link to the messenger's own site, with or without its scheme. */
    public static final Pattern PREFIX_T_ME_PATTERN = Pattern.compile("^(?:https?://)?t\\.me/", Pattern.CASE_INSENSITIVE);

    /**
     * Shows the account's chat list, or the sign-in screen when it has no user, in place of the screens
     * open; the account is kept for the next start.
     */
    public void switchToAccount(int account, boolean fromMenu) {
        UserConfig.selectedAccount = account;
        BuildFlags.getPreferences().edit().putInt("selectedAccount", account).apply();
        UserConfig.getInstance(account).loadConfig();
        ArrayList<BaseFragment> open = new ArrayList<>(actionBarLayout.fragmentsStack);
        if (UserConfig.getInstance(account).isClientActivated()) {
            actionBarLayout.presentFragment(new DialogsScreen());
            AccountInstance.getInstance(account).processPendingTasks();
        } else {
            actionBarLayout.presentFragment(new SignInScreen());
        }
        for (BaseFragment fragment : open) {
            actionBarLayout.closeFragment(fragment, false);
        }
    }

    /**
     * Lists the signed-in accounts in a popup over the fragment, and Add account while a slot is free;
     * picking one switches to it (a free slot shows the sign-in).
     */
    public void showAccounts(BaseFragment fragment) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<ForwardingCallback> items = new ArrayList<>();
        int free = -1;
        for (int account = 0; account < UserConfig.MAX_ACCOUNT_COUNT; account++) {
            UserConfig config = UserConfig.getInstance(account);
            config.loadConfig();
            if (config.isClientActivated()) {
                names.add(AccountInstance.getInstance(account).getMessagesController().getDialogTitle(config.clientUserId));
                items.add(new ForwardingCallback(8, this, new AccountItem(account)));
            } else if (free < 0) {
                free = account;
            }
        }
        if (free >= 0) {
            names.add(LocaleController.getString(R.string.AddAccount));
            items.add(new ForwardingCallback(8, this, new AccountItem(free)));
        }
        PopupBase popup = new PopupBase(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < names.size(); i++) {
            int which = i;
            View row = SettingsPage.textRow(this, names.get(i), null);
            row.setOnClickListener(new ClickHandler(new PopupLauncher(), new PopupItem(() -> items.get(which).onItemClick(null, which)), popup, 17));
            list.addView(row);
        }
        popup.setContentView(list);
        fragment.showDialog(popup);
    }

    public boolean presentScreen(BaseFragment fragment) {
        return actionBarLayout.presentFragment(fragment);
    }

    /** Switches to the picked account once the popup has closed. */
    public static boolean onPopupItemClick(LaunchActivity activity, unnamed.AccountItem item, View view) {
        AndroidUtilities.runOnUIThread(new DispatchRunnable(activity, item.account, 3));
        return true;
    }
}
