/*
 * Shows the latest 50 messages of the channel given by the chat_id argument and lets its admin
 * select and delete them. createView first asks for the current user's participant record to fill
 * rights; only after that reply is load run on the UI thread. A tap on a row toggles it in
 * selected, keyed by message id. Delete sends one membership request for the sender of the first
 * selected message and hands the reply, rights, selection and a progress dialog to a
 * ParticipantDismissTask. That task then calls back into deleteMessages, banUser and
 * clearSelection through the interfaces this class implements.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_channels_deleteMessages;
import org.telegram.tgnet.TLRPC$TL_channels_editBanned;
import org.telegram.tgnet.TLRPC$TL_channels_getParticipant;
import org.telegram.tgnet.TLRPC$TL_channelParticipantCreator;
import org.telegram.tgnet.TLRPC$TL_channels_channelParticipant;
import org.telegram.tgnet.TLRPC$TL_chatAdminRights;
import org.telegram.tgnet.TLRPC$TL_chatBannedRights;
import org.telegram.tgnet.TLRPC$TL_messages_getHistory;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.ChatFull;
import unnamed.ChatInfo;
import unnamed.ClickListener;
import unnamed.LocaleController;
import unnamed.MessageEntry;
import unnamed.MessagesHolder;
import unnamed.MessagesResponse;
import unnamed.ParticipantDismissTask;
import unnamed.ParticipantInfo;
import unnamed.ParticipantListener;
import unnamed.BanUserCallback;
import unnamed.Presenter;
import unnamed.Provider;
import unnamed.UserInfo;

/**
 * A group's messages (argument chat_id) as its admin sees them: a tap selects a message, and
 * Delete (1) first checks the sender's membership, then asks to delete them and, for a plain
 * member who sent them all, offers a ban. statusView shows the server's error.
 */
public class ActionBarHost extends BaseFragment implements ParticipantListener, BanUserCallback, MessagesHolder, Presenter {
    /**
     * Rebuilt from scratch on every load, so its rows always mirror the last history reply.
     */
    public LinearLayout messagesList;
    public TextView statusView;
    /**
     * Keyed by message id; a value is present only while its row is selected.
     */
    public final SparseArray<MessageEntry> selected = new SparseArray<>();
    /**
     * Starts with no admin rights; filled once the participant reply arrives.
     */
    public UserInfo rights = new UserInfo();
    /**
     * Goes up once per finished history request, failed ones included.
     */
    public int loadCount;

    public ActionBarHost(Bundle args) {
        super(args);
    }

    private long chatId() {
        return arguments.getLong("chat_id");
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Delete));
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                if (id == 1) {
                    deleteSelected();
                } else {
                    finishFragment();
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        statusView = new TextView(context);
        layout.addView(statusView);
        messagesList = new LinearLayout(context);
        messagesList.setOrientation(LinearLayout.VERTICAL);
        layout.addView(messagesList);
        TLRPC$TL_channels_getParticipant req = new TLRPC$TL_channels_getParticipant();
        // Asks for the current user's own record, so rights reflect this account in this channel.
        req.channel = getAccountInstance().getMessagesController().getInputChannel(chatId());
        req.user_id = getUserConfig().clientUserId;
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> {
            if (response != null) {
                ParticipantInfo self = ((TLRPC$TL_channels_channelParticipant) response).participant;
                // A creator record carries no admin_rights to read here, so allRights grants the
                // full set. When the request fails, rights stay empty and loading still goes on.
                rights.admin_rights = self instanceof TLRPC$TL_channelParticipantCreator ? allRights() : self.admin_rights;
            }
            // load runs only after the rights request returns, success or not.
            AndroidUtilities.runOnUIThread(this::load);
        });
        return fragmentView = layout;
    }

    private static TLRPC$TL_chatAdminRights allRights() {
        TLRPC$TL_chatAdminRights all = new TLRPC$TL_chatAdminRights();
        // Chained assignment sets all six flags to true.
        all.change_info = all.delete_messages = all.ban_users = all.invite_users = all.pin_messages = all.add_admins = true;
        return all;
    }

    private void load() {
        TLRPC$TL_messages_getHistory req = new TLRPC$TL_messages_getHistory();
        req.peer = getAccountInstance().getMessagesController().getInputChannel(chatId());
        // Only the newest 50 messages are asked for; older ones never appear.
        req.limit = 50;
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            messagesList.removeAllViews();
            // Any other reply, an error included, leaves the list empty.
            if (response instanceof MessagesResponse) {
                // Stores the reply's users so getUser can find a sender later in deleteSelected.
                getAccountInstance().getMessagesController().putUsers(((MessagesResponse) response).users, false);
                for (MessageEntry message : ((MessagesResponse) response).messages) {
                    TextView row = new TextView(messagesList.getContext());
                    row.setText(message.message);
                    row.setOnClickListener(v -> {
                        // Toggle: a first tap adds the message and tints the row, a second tap
                        // removes it and clears the tint.
                        boolean select = selected.get(message.id) == null;
                        if (select) {
                            selected.put(message.id, message);
                        } else {
                            selected.remove(message.id);
                        }
                        v.setBackgroundColor(select ? Theme.getColor("chat_selectedBackground") : 0);
                    });
                    messagesList.addView(row);
                }
            }
            loadCount++;
        }));
    }

    private void deleteSelected() {
        // With nothing selected, Delete does nothing and sends no request.
        if (selected.size() == 0) {
            return;
        }
        // The sender of the first selected entry is the one whose membership is checked.
        long senderId = selected.valueAt(0).from_id;
        boolean single = true;
        for (int i = 0; i < selected.size(); i++) {
            // Ends true only when every selected message has that sender; for example senders 5, 5
            // and 7 give false.
            single &= selected.valueAt(i).from_id == senderId;
        }
        ChatFull sender = getAccountInstance().getMessagesController().getUser(senderId);
        ChatInfo chat = getAccountInstance().getMessagesController().getChat(chatId());
        // A progress dialog is shown before the request and passed on in a one-element array.
        Provider[] progress = {new Provider(getParentActivity())};
        showDialog(progress[0]);
        TLRPC$TL_channels_getParticipant req = new TLRPC$TL_channels_getParticipant();
        req.channel = getAccountInstance().getMessagesController().getInputChannel(chatId());
        req.user_id = senderId;
        // A copy that is effectively final, so the lambda below can capture it.
        boolean fromOne = single;
        // The dialog id is the negated chat id; deleteMessages negates it back, so chat 100
        // becomes -100 and then input channel 100.
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(
                new ParticipantDismissTask(-chatId(), () -> statusView.setText(null), () -> { }, this, chat, response, rights, this, this, error,
                        sender, this, this, fromOne, new SparseArray[]{selected}, progress)));
    }

    @Override
    public void deleteMessages(long dialogId, ArrayList<Integer> ids) {
        TLRPC$TL_channels_deleteMessages req = new TLRPC$TL_channels_deleteMessages();
        // Turns the dialog id back into a channel id; see deleteSelected.
        req.channel = getAccountInstance().getMessagesController().getInputChannel(-dialogId);
        req.id.addAll(ids);
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            // Success clears the status text, failure shows the server's text. Either way the list
            // is loaded again.
            statusView.setText(error == null ? null : error.text);
            load();
        }));
    }

    @Override
    public void banUser(ChatInfo chat, ChatFull user) {
        TLRPC$TL_channels_editBanned req = new TLRPC$TL_channels_editBanned();
        req.channel = getAccountInstance().getMessagesController().getInputChannel(chatId());
        req.user_id = user.id;
        req.banned_rights = new TLRPC$TL_chatBannedRights();
        // Setting view_messages bans the user from reading the channel.
        req.banned_rights.view_messages = true;
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            // On success nothing on screen changes and the list is not reloaded.
            if (error != null) {
                statusView.setText(error.text);
            }
        }));
    }

    @Override
    public void clearSelection() {
        selected.clear();
    }
}
