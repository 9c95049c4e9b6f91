/*
 * Shows a text bar for an action and hides it again through a delayed runnable. showWithAction
 * records the action and dialog id, looks up the user by the id of a ChatFull argument in the
 * selected account, fills the group or channel string with that user's name, and restarts the 5000
 * ms hide timer.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;


import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.ChatFull;
import unnamed.LocaleController;
import unnamed.MessagesController;
import unnamed.UserConfig;
import unnamed.User;

/**
 * A bar at the bottom of a screen that tells of an action just done, then hides: 9 a user added to
 * a channel, 10 a user added to a group.
 */
public class UndoView extends TextView {
    public static final int ACTION_ADDED_TO_CHANNEL = 9, ACTION_ADDED_TO_GROUP = 10;
    public int currentAction;
    public long currentDialogId;
    /**
     * A single shared runnable, so removeCallbacks can find and drop a hide that is still pending.
     */
    private final Runnable hideRunnable = () -> setVisibility(GONE);

    public UndoView(Context context) {
        super(context);
        setBackgroundColor(0xee262626);
        setTextColor(0xffffffff);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        setVisibility(GONE);
    }

    public void showWithAction(int action, long dialogId, Object infoObject) {
        currentAction = action;
        currentDialogId = dialogId;
        // A null infoObject, or any type other than ChatFull, gives no user and an empty name.
        User user = infoObject instanceof ChatFull ? MessagesController.getInstance(UserConfig.selectedAccount).getUser(((ChatFull) infoObject).id) : null;
        // trim drops the joining space when one part is empty: first "A" and last "" give "A".
        String name = user == null ? "" : (user.first_name + " " + user.last_name).trim();
        // Any action other than ACTION_ADDED_TO_GROUP picks the channel string, not only
        // ACTION_ADDED_TO_CHANNEL.
        setText(LocaleController.formatString(action == ACTION_ADDED_TO_GROUP ? "UserAddedToGroup" : "UserAddedToChannel",
                action == ACTION_ADDED_TO_GROUP ? R.string.UserAddedToGroup : R.string.UserAddedToChannel, name));
        setVisibility(VISIBLE);
        // A second call before the timeout cancels the pending hide, so the bar stays up for 5000
        // ms from the latest call.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 5000);
    }
}
