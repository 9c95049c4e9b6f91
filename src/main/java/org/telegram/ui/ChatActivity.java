/*
 * A chat screen built on ChatScreen. On creation it registers for loaded history, pinned messages
 * and new messages, then asks for 50 messages; each loaded history marks the dialog read up to the
 * first entry's id and requests the pinned messages, and the first pinned id fills the pinned bar.
 * createView puts the base view into an empty-state frame and adds a voice-chat bar, a pinned
 * panel, an input row and, for a negative chat id, a mention search fed by the field. A tap on a
 * row builds an action dialog from that message's content. More builds the menu anew, which also
 * creates the voice-chat session that onResume reads.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.DismissBarView;
import org.telegram.ui.Components.LinkSheet;

import it.owlgram.android.R;
import unnamed.AdapterItem;
import unnamed.AddContactFragment;
import unnamed.AutoFitHost;
import unnamed.AvatarEditFragment;
import unnamed.BlurredListScreen;
import unnamed.BotChatScreen;
import unnamed.ButtonAnimator;
import unnamed.CameraModesScreen;
import unnamed.ChatCell;
import unnamed.ChatFull;
import unnamed.ClickHandler;
import unnamed.ClickListener;
import unnamed.DeferredAction;
import unnamed.ForumTopicsScreen;
import unnamed.ForwardingCallback;
import unnamed.HostImpl;
import unnamed.Item;
import unnamed.LocaleController;
import unnamed.LocationScreen;
import unnamed.LongPressPanel;
import unnamed.MembersActivity;
import unnamed.MentionsSearchHost;
import unnamed.MessageAction;
import unnamed.MessageContainer;
import unnamed.MessageEntry;
import unnamed.MessageFiles;
import unnamed.MessageObject;
import unnamed.NotificationCenter;
import unnamed.NotificationObserver;
import unnamed.PaymentFormFragment;
import unnamed.SavedGifsScreen;
import unnamed.SavedList;
import unnamed.SessionManager;
import unnamed.SettingsBackup;
import unnamed.SettingsImportSheet;
import unnamed.SettingsPage;
import unnamed.TextEditorHost;
import unnamed.TranslationController;

/**
 * A chat: its messages, a tap on one offers Reply, View, Checkout (for an invoice link),
 * Translate, Links, Location and Forward; its More item opens the chat's menu. Opening it saves
 * its history, marks it read and shows its pinned message above the messages (a long press shows
 * all of a long one); its field sends a
 * message, and in a channel suggests the members named after "@".
 */
public class ChatActivity extends ChatScreen implements NotificationObserver {
    /** A link to a public channel's message: host/username/message id. */
    public static final Pattern publicMsgUrlPattern = Pattern.compile("https?://[^/]+/([0-9a-zA-Z_]+)/([0-9]+)");
    /** A link to an invoice: host/$slug or host/invoice/slug. */
    public static final Pattern invoiceUrlPattern = Pattern.compile("https?://[^/\\s]+/(?:\\$|invoice/)([\\w-]+)");
    /**
     * Supplies the root frame and the empty view the list falls back to.
     */
    private final BlurredListScreen emptyBubble = new BlurredListScreen();
    /** The notice bar over the chat. */
    public DismissBarView noticeView;
    /**
     * Hidden until a pinned message loads, and hidden again when the history is cleared.
     */
    public TextView pinnedView;
    public EditText messageField;

    /**
     * Null until the first channel menu is built; every menuItems call for a channel replaces it
     * with a new session, so onResume checks the latest one.
     */
    private SessionManager voiceChat;
    /** The voice chat's bar above the messages, shown while its session is on; a long press closes it. */
    public org.telegram.ui.Components.FragmentContextView callBar;

    public ChatActivity(long chatId) {
        // The sign of chatId selects the kind of chat throughout: a negative value is a channel
        // whose id is -chatId, and any other value is a user id.
        super(chatId);
    }

    /** The title is the chat's name (following a rename made meanwhile); the voice-chat bar shows once the voice chat was opened, while its session is on and its call runs. */
    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume, so a rename is picked up when the screen comes back.
        actionBar.setTitle(getAccountInstance().getMessagesController().getDialogTitle(chatId));
        // If no menu was built yet, or that session never created a view, the bar keeps its
        // current visibility.
        if (voiceChat != null && voiceChat.getFragmentView() != null) {
            callBar.setVisibility(SessionManager.getController(voiceChat).active && voiceChat.sessionView.isConnected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View createView(Context context) {
        // Placed at index 0 of the empty-state frame, so the notice bar added later draws above
        // it.
        View view = super.createView(context);
        // Also kept in the adapter field; new messages and Clear history change it.
        listView.setAdapter(adapter = new AutoFitHost.Lines(context));
        FrameLayout layout = (FrameLayout) emptyBubble.createView(context);
        layout.addView(view, 0);
        listView.setEmptyView(emptyBubble.emptyView);
        callBar = new org.telegram.ui.Components.FragmentContextView(context, LocaleController.getString(R.string.VoiceChat));
        // Added at the top of the banner's column and hidden until onResume finds a running call.
        callBar.setVisibility(View.GONE);
        ((LinearLayout) bannerView.getParent()).addView(callBar, 0);
        // Posted so that it runs after the current UI pass, once the layout is in place.
        layout.post(emptyBubble::showEmptyView);
        // Full width, wrapped height, at the bottom of the frame.
        layout.addView(noticeView = new DismissBarView(context), new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        actionBar.addMenuItem(1, LocaleController.getString(R.string.More));
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                // Id -1 closes the screen; id 1 is the More item added above.
                if (id == -1) {
                    finishFragment();
                } else if (id == 1) {
                    // The menu is rebuilt on every tap, so its screens get the messages as they
                    // are at that moment.
                    presentFragment(new OptionsActivity(ChatActivity.this, menuItems()));
                }
            }
        });
        // The position indexes messages directly, which needs rows and messages in the same order;
        // both get new messages at index 0 and are cleared together.
        listView.setOnItemClickListener((parent, row, position, id) -> showMessageActions(messages.get(position)));
        LinearLayout column = (LinearLayout) bannerView.getParent();
        LongPressPanel pinnedPanel = new LongPressPanel(context);
        pinnedPanel.addView(pinnedView = new TextView(context));
        // Index 1 puts the pinned panel just below the voice-chat bar, which sits at index 0.
        column.addView(pinnedPanel, 1);
        pinnedView.setVisibility(View.GONE);
        LinearLayout input = new LinearLayout(context);
        messageField = new EditText(context);
        messageField.setHint(LocaleController.getString(R.string.TypeMessage));
        // A width of 0 with weight 1 lets the field take all the width the send button leaves.
        input.addView(messageField, new LinearLayout.LayoutParams(0, -2, 1f));
        Button send = new Button(context);
        send.setText(LocaleController.getString(R.string.Send));
        ButtonAnimator sendAnimator = new ButtonAnimator(send);
        send.setOnClickListener(v -> {
            // The press animation runs on every tap, even when the field is empty.
            sendAnimator.press();
            if (messageField.length() > 0) {
                getAccountInstance().getMessagesController().sendMessage(messageField.getText(), chatId, 0);
                // The field is cleared only after its text has been handed to sendMessage.
                messageField.setText("");
            }
        });
        input.addView(send);
        // Only channels get mention suggestions.
        if (chatId < 0) {
            MentionsSearchHost mentions = new MentionsSearchHost(context, currentAccount);
            mentions.onPick = mention -> {
                // setText fires the text watcher first, so a search for the mention runs before
                // the search with null values below.
                messageField.setText(mention + " ");
                messageField.setSelection(messageField.length());
                mentions.searchUsernames(null, null, 0);
            };
            column.addView(mentions);
            messageField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit sends the whole field text, together with the channel looked up
                    // by its positive id.
                    mentions.searchUsernames(s.toString(), getAccountInstance().getMessagesController().getChat(-chatId), 0);
                }
            });
        }
        // Added last, so the input row ends the column.
        column.addView(input);
        // The frame from the empty-state screen becomes the fragment's view, not the base view.
        return fragmentView = layout;
    }

    @Override
    public boolean onFragmentCreate() {
        // Observers are added before loadMessages so that an early result is not missed.
        getNotificationCenter().addObserver(this, NotificationCenter.messagesLoaded);
        getNotificationCenter().addObserver(this, NotificationCenter.didLoadPinnedMessages);
        getNotificationCenter().addObserver(this, NotificationCenter.didReceiveNewMessages);
        getAccountInstance().getMessagesController().loadMessages(chatId, 50, 0, 0, false);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        // Removes the same three observers that onFragmentCreate added.
        getNotificationCenter().removeObserver(this, NotificationCenter.messagesLoaded);
        getNotificationCenter().removeObserver(this, NotificationCenter.didLoadPinnedMessages);
        getNotificationCenter().removeObserver(this, NotificationCenter.didReceiveNewMessages);
        super.onFragmentDestroy();
    }

    /** The saved history: read up to its newest message, then the pinned one; a sent message shows first. */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // args[0] must be a boxed long; events for other chats are ignored.
        if (id == NotificationCenter.messagesLoaded && (long) args[0] == chatId) {
            ArrayList<MessageEntry> loaded = (ArrayList<MessageEntry>) args[2];
            // An empty history marks nothing read, but the pinned messages are still requested.
            if (!loaded.isEmpty()) {
                getAccountInstance().getMessagesController().markDialogAsRead(chatId, loaded.get(0).id);
            }
            // Built only to carry the chat id into the pinned-message request.
            ChatFull chat = new ChatFull();
            chat.id = chatId;
            getAccountInstance().loadPinnedMessages(chat, 0, false);
        } else if (id == NotificationCenter.didLoadPinnedMessages && (long) args[0] == chatId) {
            ArrayList<Integer> ids = (ArrayList<Integer>) args[1];
            // Only the first pinned id is shown. An empty list, or an id missing from the map in
            // args[2], gives null and hides the bar.
            MessageEntry pinned = ids.isEmpty() ? null : (MessageEntry) ((HashMap<?, ?>) args[2]).get(ids.get(0));
            pinnedView.setText(pinned == null ? null : pinned.message);
            pinnedView.setVisibility(pinned == null ? View.GONE : View.VISIBLE);
        } else if (id == NotificationCenter.didReceiveNewMessages) {
            // Each matching message is inserted at index 0 in both lists, so a batch [a, b] ends
            // up with b on top. Messages for other dialogs are skipped.
            for (MessageEntry message : (ArrayList<MessageEntry>) args[0]) {
                if (message.dialog_id == chatId) {
                    MessageFiles.save(message);
                    adapter.insert(MessageObject.rowText(message), 0);
                    messages.add(0, new MessageObject(currentAccount, message));
                }
            }
        }
    }

    private Bundle args(String key, long value) {
        Bundle args = new Bundle();
        args.putLong(key, value);
        return args;
    }

    private OptionItem item(int title, BaseFragment screen) {
        return new OptionItem(LocaleController.getString(title), screen);
    }

    /** The chat's menu: the entries of every chat, then those of a channel or of a user. */
    private OptionItem[] menuItems() {
        // Collects every text for Search, and the attachment paths keyed by message id, with order
        // keeping their message order for the photo screen.
        ArrayList<String> texts = new ArrayList<>();
        HashMap<Object, Object> photos = new HashMap<>();
        ArrayList<Object> order = new ArrayList<>();
        for (MessageObject message : messages) {
            texts.add(message.message.message);
            if (message.message.attachPath != null) {
                photos.put(message.getId(), message.message.attachPath);
                order.add(message.getId());
            }
        }
        LocationScreen location = new LocationScreen();
        location.setDelegate(new DeferredAction(7, chatId, new int[]{currentAccount}));
        // Screens that take messages get a copy of the list, so later inserts or a clear do not
        // change their list. The nine entries here appear in every chat.
        ArrayList<OptionItem> items = new ArrayList<>(java.util.List.of(
                item(R.string.Select, new MessageSelectionScreen(new ArrayList<>(messages))),
                item(R.string.Poll, new PollSender(args("dialog_id", chatId))),
                item(R.string.SavedGifs, new SavedGifsScreen(args("dialog_id", chatId))),
                item(R.string.Location, location),
                item(R.string.Photo, new PhotoSendFragment(photos, order, (list, caption, notify, date) ->
                        getAccountInstance().getMessagesController().sendFiles(list, caption, chatId))),
                item(R.string.CameraSettings, new CameraModesScreen()),
                item(R.string.Media, new ChatMediaScreen(new ArrayList<>(messages))),
                item(R.string.ClearHistory, new PendingActionScreen(LocaleController.getString(R.string.ClearHistory),
                        () -> {
                            // The history is deleted on the server, then both local lists are
                            // cleared together so that row positions still match messages.
                            getAccountInstance().getMessagesController().deleteDialog(chatId, true, getAccountInstance().getMessagesController().getInputPeer(chatId), 0);
                            messages.clear();
                            adapter.clear();
                            pinnedView.setVisibility(View.GONE);
                            noticeView.show(LocaleController.getString(R.string.HistoryCleared), 3000);
                        })),
                item(R.string.Search, new TextEditorHost(texts.toArray(new String[0]), chatId))));
        if (chatId < 0) {
            // Seven channel entries, each keyed by the positive chat id; the voice-chat entry also
            // replaces voiceChat.
            items.addAll(java.util.List.of(
                    item(R.string.Info, new ProfileActivity(args("chat_id", -chatId))),
                    item(R.string.ChannelMembers, new MembersActivity(args("chat_id", -chatId))),
                    item(R.string.ForumTopics, new ForumTopicsScreen(args("chat_id", -chatId))),
                    item(R.string.VoiceChatMembers, new GroupCallMembersScreen(args("chat_id", -chatId))),
                    item(R.string.VoiceChat, voiceChat = new SessionManager(args("chat_id", -chatId))),
                    item(R.string.ManageMessages, new ActionBarHost(args("chat_id", -chatId))),
                    item(R.string.ChatPhoto, new AvatarEditFragment(args("chat_id", -chatId)))));
        } else {
            // Four user entries, keyed by the user id.
            items.addAll(java.util.List.of(
                    item(R.string.AddContactTitle, new AddContactFragment(args("user_id", chatId))),
                    item(R.string.BotCommands, new BotChatScreen(args("user_id", chatId))),
                    item(R.string.Call, new TimerScreen()),
                    item(R.string.ProfilePhoto, new OvalOutlineHost())));
        }
        return items.toArray(new OptionItem[0]);
    }

    /**
     * Offers Reply, View (when the message has an attachment), Checkout (when its text holds an
     * invoice link: the invoice's payment form), Translate, Links (a sheet of its web links),
     * Location (when its text is a place's coordinates), Forward and Save (into Settings' Saved items)
     * for a tapped message.
     */
    private void showMessageActions(MessageObject message) {
        LinearLayout layout = new LinearLayout(getParentActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each action below adds a row to this vertical layout; the dialog is shown once all of
        // them are added.
        AlertDialog dialog = new AlertDialog.Builder(getParentActivity()).setView(layout).create();
        addAction(layout, dialog, R.string.Reply, message, picked -> {
            ReplyScreen reply = new ReplyScreen();
            reply.dialogId = chatId;
            reply.replyToId = picked.getId();
            presentFragment(reply);
            reply.messageView.setText(picked.message.message);
            // The reply screen's panel gets the texts of all the chat's messages, in list order.
            ArrayList<AdapterItem> texts = new ArrayList<>();
            for (MessageObject chatMessage : messages) {
                texts.add(new AdapterItem(chatMessage.message.message));
            }
            reply.panel.setItems(texts);
        });
        if (message.message.attachPath != null) {
            addAction(layout, dialog, R.string.View, message, picked -> {
                // When restoreBackup on the message's file returns true, the settings import sheet
                // is shown instead of the file viewer.
                if (SettingsBackup.restoreBackup(MessageFiles.getFile(picked), true)) {
                    showDialog(new SettingsImportSheet(this, picked));
                } else {
                    presentFragment(new HostImpl(new Item(picked.message.attachPath)));
                }
            });
        }
        Matcher invoice = invoiceUrlPattern.matcher(message.message.message);
        if (invoice.find()) {
            Bundle slug = new Bundle();
            slug.putString("slug", invoice.group(1));
            addAction(layout, dialog, R.string.PaymentCheckout, message, picked -> presentFragment(new PaymentFormFragment(slug)));
        }
        addAction(layout, dialog, R.string.Translate, message, picked -> new TranslationController(this).translate(picked.message.message));
        ArrayList<String> links = new ArrayList<>();
        // Every web URL in the text is collected; the Links row appears only when there is at
        // least one.
        for (Matcher link = Patterns.WEB_URL.matcher(message.message.message); link.find(); ) {
            links.add(link.group());
        }
        if (!links.isEmpty()) {
            addAction(layout, dialog, R.string.Links, message, picked -> showDialog(new LinkSheet(this, links)));
        }
        // matches() needs the whole text to be coordinates; text around them means no Location
        // row.
        if (LocationScreen.COORDINATES.matcher(message.message.message).matches()) {
            addAction(layout, dialog, R.string.Location, message, picked -> new ForwardingCallback(0, getParentActivity(), new int[1]).onMessageMedia(new MessageContainer(picked)));
        }
        addAction(layout, dialog, R.string.Forward, message, picked -> {
            DialogsScreen dialogs = new DialogsScreen();
            dialogs.delegate = new ForwardingCallback(0, new ForwardTargetScreen(picked), dialogs);
            presentFragment(dialogs);
        });
        // Stores the message with its row text under its id for the current account.
        addAction(layout, dialog, R.string.Save, message, picked -> SavedList.save(currentAccount, picked.getId(), MessageObject.rowText(picked.message), picked.message));
        showDialog(dialog);
    }

    private void addAction(LinearLayout layout, AlertDialog dialog, int title, MessageObject message, MessageAction action) {
        View row = SettingsPage.textRow(getParentActivity(), LocaleController.getString(title), null);
        row.setOnClickListener(new ClickHandler(this, message, (MessageAction) picked -> {
            // The dialog is dismissed before the action runs, so a screen it presents is not left
            // under the dialog.
            dialog.dismiss();
            action.onMessage(picked);
        }, 5));
        layout.addView(row);
    }

    /** Closes the frame that shows a chat row above the chat. */
    public static void onFrameClick(ChatActivity chat, ChatCell cell, FrameLayout frame) {
        // Takes the cell out of the frame and hides the frame.
        frame.removeView(cell);
        frame.setVisibility(View.GONE);
    }

    public static void onMessageClick(ChatActivity chat, MessageAction action, MessageObject message) {
        action.onMessage(message);
    }
}
