/*
 * Shows the members of the chat given by chat_id under a Members/Admins tab strip. Each tab change
 * and each member added calls updateRows, which starts a DataLoader load into a fresh list.
 * didReceivedNotification takes only the notification carrying that same list, copies it into
 * participants and rebuilds the rows. The observer is added in onFragmentCreate and removed in
 * onFragmentDestroy. Adding a member offers the contacts not in participants and sends an invite
 * request, then reloads the list.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC$TL_channelParticipant;
import org.telegram.tgnet.TLRPC$TL_channelParticipantAdmin;
import org.telegram.tgnet.TLRPC$TL_channelParticipantCreator;
import org.telegram.tgnet.TLRPC$TL_channels_inviteToChannel;
import org.telegram.tgnet.TLRPC$TL_chatAdminRights;
import org.telegram.tgnet.TLRPC$TL_chatBannedRights;
import org.telegram.tgnet.TLRPC$TL_contact;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.UndoView;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.ChatFull;
import unnamed.ChoiceCallback;
import unnamed.ChoiceCell;
import unnamed.ChatEditor;
import unnamed.ChatInfo;
import unnamed.ClickHandler;
import unnamed.ClickListener;
import unnamed.ContactsController;
import unnamed.DataLoader;
import unnamed.LocaleController;
import unnamed.MessagesController;
import unnamed.NotificationCenter;
import unnamed.NotificationObserver;
import unnamed.PopupDialog;
import unnamed.ProfileActionListener;
import unnamed.ProfileParticipantDelegate;
import unnamed.TabStrip;
import unnamed.UpdatesResult;
import unnamed.UserFull;

/**
 * The profile of a group or channel (argument chat_id): its members with their role, all of them or
 * (second tab) its admins; an admin opens a member's rights and adds contacts as members (menu
 * item 1).
 */
public class ProfileActivity extends BaseFragment implements NotificationObserver {
    public LinearLayout membersList;
    public UndoView undoView;
    public TabStrip tabs;
    /**
     * Replaced whole on each accepted load; showAddMember uses it to leave out current members.
     */
    public final ArrayList<TLRPC$TL_channelParticipant> participants = new ArrayList<>();
    /**
     * Counts accepted loads, one per notification that matches loading.
     */
    public int loadCount;
    /** The list that the members' load in progress fills. */
    private ArrayList<TLRPC$TL_channelParticipant> loading;
    private ChatInfo currentChat;
    private final ProfileParticipantDelegate participantDelegate = new ProfileParticipantDelegate(this);

    public ProfileActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        currentChat = getMessagesController().getChat(getChatId(this));
        if (currentChat == null) {
            currentChat = new ChatInfo();
            currentChat.id = getChatId(this);
            currentChat.megagroup = true;
        }
        actionBar.setTitle(currentChat.title);
        actionBar.setBackButton(true);
        actionBar.addMenuItem(1, LocaleController.getString(R.string.AddMember));
        // Edit gets its own ClickHandler with a ChatEditor, the chat and this screen.
        actionBar.addMenuItem(2, LocaleController.getString(R.string.Edit)).setOnClickListener(new ClickHandler(new ChatEditor(), currentChat, this, 13));
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                // Any id other than 1 closes the screen.
                if (id == 1) {
                    showAddMember(context);
                } else {
                    finishFragment();
                }
            }
        });
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        membersList = new LinearLayout(context);
        membersList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(membersList);
        // The 44dp top padding keeps the list from starting under the tab strip, which is added
        // later and so drawn on top.
        scrollView.setPadding(0, AndroidUtilities.dp(44), 0, 0);
        frame.addView(scrollView);
        tabs = new TabStrip(context) {
            @Override
            public void selectTab(int index, boolean animated) {
                // super runs first, so updateRows reads the newly selected index.
                super.selectTab(index, animated);
                updateRows(true);
            }
        };
        tabs.addTab(LocaleController.getString(R.string.ChannelMembers));
        tabs.addTab(LocaleController.getString(R.string.ChannelAdmins));
        frame.addView(tabs);
        undoView = new UndoView(context);
        frame.addView(undoView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // First load, for the tab selected at start.
        updateRows(false);
        return fragmentView = frame;
    }

    private MessagesController getMessagesController() {
        return getAccountInstance().getMessagesController();
    }

    private static ChatFull userOf(long userId) {
        // Only the id is set on this stub.
        ChatFull user = new ChatFull();
        user.id = userId;
        return user;
    }

    /**
     * Loads the selected tab's members (all, or the admins) again, a page at a time through
     * DataLoader, and shows them once all are in.
     */
    public void updateRows(boolean animated) {
        // A new list each time means an older load still in flight no longer matches loading and
        // is dropped. Switching tabs twice quickly shows only the second tab's members.
        loading = new ArrayList<>();
        DataLoader.getInstance(currentAccount).loadParticipants(currentChat.id, tabs.getSelectedTabIndex(), 200, new HashMap<>(), loading);
    }

    @Override
    public boolean onFragmentCreate() {
        getNotificationCenter().addObserver(this, NotificationCenter.chatParticipantsLoaded);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.chatParticipantsLoaded);
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Compared by identity with !=, not by contents.
        if (args[0] != loading) {
            return;
        }
        participants.clear();
        participants.addAll(loading);
        loadCount++;
        membersList.removeAllViews();
        for (TLRPC$TL_channelParticipant participant : participants) {
            TextView row = new TextView(membersList.getContext());
            row.setTextSize(16);
            row.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            String name = getMessagesController().getDialogTitle(participant.user_id);
            // A creator shows ChannelCreator. An admin shows its rank, or ChannelAdmin when the
            // rank is null or empty. Anyone else shows no role. An admin with rank "Mod" reads
            // "Name · Mod".
            String role = participant instanceof TLRPC$TL_channelParticipantCreator ? LocaleController.getString(R.string.ChannelCreator)
                    : participant instanceof TLRPC$TL_channelParticipantAdmin ? (participant.rank != null && !participant.rank.isEmpty() ? participant.rank : LocaleController.getString(R.string.ChannelAdmin)) : null;
            row.setText(role == null ? name : name + " · " + role);
            // One-item dialog. Its listener gets the participant, the user id as an int, a stub
            // user, no user data and whether the chat is a channel rather than a megagroup.
            row.setOnClickListener(v -> showDialog(new AlertDialog.Builder(v.getContext())
                    .setItems(new CharSequence[]{LocaleController.getString(R.string.EditAdminRights)},
                            new ProfileActionListener(this, participant, (int) participant.user_id, userOf(participant.user_id), null, !currentChat.megagroup))
                    .create()));
            membersList.addView(row);
        }
    }

    /** Offers the contacts that are not members yet; the one picked is added. */
    private void showAddMember(Context context) {
        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<CharSequence> names = new ArrayList<>();
        for (TLRPC$TL_contact contact : ContactsController.getInstance(currentAccount).contacts) {
            boolean member = false;
            for (TLRPC$TL_channelParticipant participant : participants) {
                // Linear scan; a contact counts as a member when any participant has its user id.
                member |= participant.user_id == contact.user_id;
            }
            if (!member) {
                ids.add(contact.user_id);
                names.add(getMessagesController().getDialogTitle(contact.user_id));
            }
        }
        PopupDialog dialog = new PopupDialog(context);
        dialog.setTitle(LocaleController.getString(R.string.AddMember));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // ids and names are filled together, so the index a ChoiceCell reports picks the matching
        // id.
        ClickHandler pick = new ClickHandler(new PopupDialog[]{dialog}, (Runnable) dialog::dismiss, (ChoiceCallback) index -> addMember(ids.get(index)), 8);
        for (int i = 0; i < names.size(); i++) {
            ChoiceCell cell = new ChoiceCell(context, names.get(i).toString(), i);
            cell.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(12), AndroidUtilities.dp(21), AndroidUtilities.dp(12));
            cell.setOnClickListener(pick);
            list.addView(cell);
        }
        dialog.setContentView(list);
        showDialog(dialog);
    }

    public void addMember(long userId) {
        TLRPC$TL_channels_inviteToChannel req = new TLRPC$TL_channels_inviteToChannel();
        req.channel = MessagesController.getInputChannel(currentChat);
        req.user_id = userId;
        // The result is handled on the UI thread, and the toast is skipped once the fragment has
        // no activity.
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error != null) {
                if (getParentActivity() != null) {
                    Toast.makeText(getParentActivity(), error.text, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Stores the returned users, tells the shared participant delegate, then reloads the
            // rows.
            getMessagesController().putUsers(((UpdatesResult) response).users, false);
            participantDelegate.onParticipantAdded(userOf(userId));
            updateRows(true);
        }));
    }

    /** Opens the editor of a member's admin rights, or of its restrictions when it has some. */
    public void openRightsEdit(int userId, ChatFull chatFull, UserFull userFull, TLRPC$TL_chatAdminRights adminRights, TLRPC$TL_chatBannedRights bannedRights, String rank, boolean isChannel) {
        // Without chatFull the user id is the target; otherwise chatFull's id is.
        ChatRightsEditActivity editor = new ChatRightsEditActivity(getChatId(this), chatFull == null ? userId : chatFull.id, adminRights, bannedRights, rank, isChannel);
        // The same delegate that addMember notifies.
        editor.setDelegate(participantDelegate);
        presentFragment(editor);
    }

    public static UndoView getUndoView(ProfileActivity activity) {
        return activity.undoView;
    }

    public static long getChatId(ProfileActivity activity) {
        // Read on each call; Bundle.getLong gives 0 when the argument is missing.
        return activity.arguments.getLong("chat_id");
    }

    public static ChatInfo getCurrentChat(ProfileActivity activity) {
        return activity.currentChat;
    }

    /** Shows the clicked contact's phone in the profile row. */
    public static void onContactClick(ProfileActivity activity, unnamed.ContactInfo contact, unnamed.ProfileCell cell) {
        // Replaces the cell's text with the contact's phone.
        cell.setText(contact.phone);
    }
}
