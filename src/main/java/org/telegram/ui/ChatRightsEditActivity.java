/*
 * Edits one member's rights in one of two modes, chosen once by whether bannedRights is non-null:
 * three restriction boxes, or six admin boxes plus a title field. createView fills the boxes from
 * the given rights, or from defaults when there are none. save reads the boxes back, by the same
 * indexes, into a new rights object and sends editBanned or editAdmin. The reply comes back on the
 * UI thread: an error shows its text and keeps the screen open; success tells the optional
 * delegate and closes the screen.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC$TL_channels_editAdmin;
import org.telegram.tgnet.TLRPC$TL_channels_editBanned;
import org.telegram.tgnet.TLRPC$TL_chatAdminRights;
import org.telegram.tgnet.TLRPC$TL_chatBannedRights;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.ClickListener;
import unnamed.LocaleController;
import unnamed.MessagesController;
import unnamed.ParticipantActionDelegate;
import unnamed.TLResponse;

/**
 * Edits what a member may do: admin rights with a custom title, or, for a restricted member, its
 * restrictions. Done (1) saves on the server and tells the delegate (0 admin, 1 restrictions).
 */
public class ChatRightsEditActivity extends BaseFragment {
    /**
     * Its length is fixed here at 3 or 6, and it must match the labels and checked arrays in
     * createView and the indexes read in save.
     */
    public final CheckBox[] rightBoxes;
    /**
     * Null in restriction mode; save reads it only in admin mode.
     */
    public EditText rankField;
    public TextView errorView;
    private final long chatId, userId;
    private final TLRPC$TL_chatAdminRights adminRights;
    private final TLRPC$TL_chatBannedRights bannedRights;
    private final String rank;
    private final boolean isChannel;
    private ParticipantActionDelegate delegate;

    public ChatRightsEditActivity(long chatId, long userId, TLRPC$TL_chatAdminRights adminRights, TLRPC$TL_chatBannedRights bannedRights, String rank, boolean isChannel) {
        this.chatId = chatId;
        this.userId = userId;
        this.adminRights = adminRights;
        this.bannedRights = bannedRights;
        this.rank = rank;
        this.isChannel = isChannel;
        // Restriction mode needs three boxes; admin mode needs six.
        rightBoxes = new CheckBox[bannedRights != null ? 3 : 6];
    }

    public void setDelegate(ParticipantActionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        boolean banned = bannedRights != null;
        actionBar.setTitle(LocaleController.getString(banned ? R.string.UserRestrictions : R.string.EditAdminRights));
        actionBar.setBackButton(true);
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Done));
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                // Any id other than 1, the back button included, closes the screen without saving.
                if (id == 1) {
                    save();
                } else {
                    finishFragment();
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        layout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), 0);
        int[] labels = banned ? new int[]{R.string.UserRestrictionsBlock, R.string.UserRestrictionsSend, R.string.UserRestrictionsSendMedia}
                : new int[]{R.string.EditAdminChangeInfo, R.string.EditAdminDeleteMessages, R.string.EditAdminBanUsers, R.string.EditAdminAddUsers, R.string.EditAdminPinMessages, R.string.EditAdminAddAdmins};
        TLRPC$TL_chatAdminRights admin = adminRights;
        // Defaults for a member without admin rights: the first four on, pin only outside a
        // channel, add admins off. For a channel that gives {true, true, true, true, false,
        // false}.
        boolean[] checked = banned ? new boolean[]{bannedRights.view_messages, bannedRights.send_messages, bannedRights.send_media}
                : admin != null ? new boolean[]{admin.change_info, admin.delete_messages, admin.ban_users, admin.invite_users, admin.pin_messages, admin.add_admins}
                : new boolean[]{true, true, true, true, !isChannel, false};
        // Box i takes labels[i] and checked[i], so the three arrays must stay in the same order.
        for (int i = 0; i < rightBoxes.length; i++) {
            rightBoxes[i] = new CheckBox(context);
            rightBoxes[i].setText(LocaleController.getString(labels[i]));
            rightBoxes[i].setChecked(checked[i]);
            layout.addView(rightBoxes[i]);
        }
        if (!banned) {
            rankField = new EditText(context);
            rankField.setHint(LocaleController.getString(R.string.EditAdminRank));
            // A null rank leaves the field empty.
            rankField.setText(rank);
            layout.addView(rankField);
        }
        errorView = new TextView(context);
        errorView.setTextColor(Theme.getColor("text_RedRegular"));
        errorView.setVisibility(View.GONE);
        layout.addView(errorView);
        return fragmentView = layout;
    }

    private void save() {
        TLResponse req;
        TLRPC$TL_chatAdminRights admin = null;
        TLRPC$TL_chatBannedRights banned = null;
        String title = null;
        // Only the three shown flags are set on a new object; any other fields of the given rights
        // are not carried over.
        if (bannedRights != null) {
            banned = new TLRPC$TL_chatBannedRights();
            banned.view_messages = rightBoxes[0].isChecked();
            banned.send_messages = rightBoxes[1].isChecked();
            banned.send_media = rightBoxes[2].isChecked();
            TLRPC$TL_channels_editBanned edit = new TLRPC$TL_channels_editBanned();
            edit.channel = getAccountInstance().getMessagesController().getInputChannel(chatId);
            edit.user_id = userId;
            edit.banned_rights = banned;
            req = edit;
        } else {
            admin = new TLRPC$TL_chatAdminRights();
            admin.change_info = rightBoxes[0].isChecked();
            admin.delete_messages = rightBoxes[1].isChecked();
            admin.ban_users = rightBoxes[2].isChecked();
            admin.invite_users = rightBoxes[3].isChecked();
            admin.pin_messages = rightBoxes[4].isChecked();
            admin.add_admins = rightBoxes[5].isChecked();
            // Surrounding spaces are trimmed, so a title of only spaces is sent as an empty
            // string.
            title = rankField.getText().toString().trim();
            TLRPC$TL_channels_editAdmin edit = new TLRPC$TL_channels_editAdmin();
            edit.channel = getAccountInstance().getMessagesController().getInputChannel(chatId);
            edit.user_id = userId;
            edit.admin_rights = admin;
            edit.rank = title;
            req = edit;
        }
        // Copies that the lambda can capture, since admin, banned and title are reassigned above.
        TLRPC$TL_chatAdminRights savedAdmin = admin;
        TLRPC$TL_chatBannedRights savedBanned = banned;
        String savedRank = title;
        // The reply arrives off the UI thread, so all view work is posted back to it.
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error != null) {
                errorView.setText(error.text);
                errorView.setVisibility(View.VISIBLE);
                // On an error the screen stays open with the server's text shown, and Done can be
                // pressed again.
                return;
            }
            if (delegate != null) {
                // 1 marks restrictions and 0 admin rights; the side that was not edited is passed
                // as null.
                delegate.onRightsChanged(savedBanned != null ? 1 : 0, savedAdmin, savedBanned, savedRank);
            }
            finishFragment();
        }));
    }
}
