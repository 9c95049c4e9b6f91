package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LinkSheet;

import it.owlgram.android.R;
import unnamed.AddContactFragment;
import unnamed.AutoFitHost;
import unnamed.AvatarEditFragment;
import unnamed.BlurredListScreen;
import unnamed.BotChatScreen;
import unnamed.CameraModesScreen;
import unnamed.ChatCell;
import unnamed.ClickHandler;
import unnamed.ClickListener;
import unnamed.DeferredAction;
import unnamed.ForumTopicsScreen;
import unnamed.ForwardingCallback;
import unnamed.HostImpl;
import unnamed.Item;
import unnamed.LocaleController;
import unnamed.LocationScreen;
import unnamed.MembersActivity;
import unnamed.MessageAction;
import unnamed.MessageContainer;
import unnamed.MessageObject;
import unnamed.PaymentFormFragment;
import unnamed.SavedGifsScreen;
import unnamed.SessionManager;
import unnamed.SettingsPage;
import unnamed.TextEditorHost;
import unnamed.TranslationController;

/**
 * A chat: its messages, a tap on one offers Reply, View, Checkout (for an invoice link),
 * Translate, Links, Location and Forward; its More item opens the chat's menu.
 */
public class ChatActivity extends ChatScreen {
    /** A link to a public channel's message: host/username/message id. */
    public static final Pattern publicMsgUrlPattern = Pattern.compile("https?://[^/]+/([0-9a-zA-Z_]+)/([0-9]+)");
    /** A link to an invoice: host/$slug or host/invoice/slug. */
    public static final Pattern invoiceUrlPattern = Pattern.compile("https?://[^/\\s]+/(?:\\$|invoice/)([\\w-]+)");
    private final BlurredListScreen emptyBubble = new BlurredListScreen();

    public ChatActivity(long chatId) {
        super(chatId);
    }

    @Override
    public View createView(Context context) {
        View view = super.createView(context);
        listView.setAdapter(adapter = new AutoFitHost.Lines(context));
        FrameLayout layout = (FrameLayout) emptyBubble.createView(context);
        layout.addView(view, 0);
        listView.setEmptyView(emptyBubble.emptyView);
        layout.post(emptyBubble::showEmptyView);
        actionBar.setTitle(getAccountInstance().getMessagesController().getDialogTitle(chatId));
        actionBar.addMenuItem(1, LocaleController.getString(R.string.More));
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else if (id == 1) {
                    presentFragment(new OptionsActivity(ChatActivity.this, menuItems()));
                }
            }
        });
        listView.setOnItemClickListener((parent, row, position, id) -> showMessageActions(messages.get(position)));
        return fragmentView = layout;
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
        ArrayList<OptionItem> items = new ArrayList<>(java.util.List.of(
                item(R.string.Select, new O3(new ArrayList<>(messages))),
                item(R.string.Poll, new PollSender(args("dialog_id", chatId))),
                item(R.string.SavedGifs, new SavedGifsScreen(args("dialog_id", chatId))),
                item(R.string.Location, location),
                item(R.string.Photo, new PhotoSendFragment(photos, order, (list, caption, notify, date) -> {
                    if (caption != null && caption.length() > 0) {
                        getAccountInstance().getMessagesController().sendMessage(caption, chatId, 0);
                    }
                })),
                item(R.string.CameraSettings, new CameraModesScreen()),
                item(R.string.Media, new s3(new ArrayList<>(messages))),
                item(R.string.ClearHistory, new PendingActionScreen(LocaleController.getString(R.string.ClearHistory),
                        () -> getAccountInstance().getMessagesController().U1(chatId, true, getAccountInstance().getMessagesController().getInputPeer(chatId), 0))),
                item(R.string.Search, new TextEditorHost(texts.toArray(new String[0])))));
        if (chatId < 0) {
            items.addAll(java.util.List.of(
                    item(R.string.Info, new ProfileActivity(args("chat_id", -chatId))),
                    item(R.string.ChannelMembers, new MembersActivity(args("chat_id", -chatId))),
                    item(R.string.ForumTopics, new ForumTopicsScreen(args("chat_id", -chatId))),
                    item(R.string.VoiceChatMembers, new v4(args("chat_id", -chatId))),
                    item(R.string.VoiceChat, new SessionManager()),
                    item(R.string.ManageMessages, new ActionBarHost(args("chat_id", -chatId))),
                    item(R.string.ChatPhoto, new AvatarEditFragment(args("chat_id", -chatId)))));
        } else {
            items.addAll(java.util.List.of(
                    item(R.string.AddContactTitle, new AddContactFragment(args("user_id", chatId))),
                    item(R.string.BotCommands, new BotChatScreen(args("user_id", chatId))),
                    item(R.string.Call, new V4()),
                    item(R.string.ProfilePhoto, new OvalOutlineHost())));
        }
        return items.toArray(new OptionItem[0]);
    }

    /**
     * Offers Reply, View (when the message has an attachment), Checkout (when its text holds an
     * invoice link: the invoice's payment form), Translate, Links (a sheet of its web links),
     * Location (when its text is a place's coordinates) and Forward for a tapped message.
     */
    private void showMessageActions(MessageObject message) {
        LinearLayout layout = new LinearLayout(getParentActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(getParentActivity()).setView(layout).create();
        addAction(layout, dialog, R.string.Reply, message, picked -> {
            G2 reply = new G2(args("user_id", chatId));
            presentFragment(reply);
            reply.messageView.setText(picked.message.message);
        });
        if (message.message.attachPath != null) {
            addAction(layout, dialog, R.string.View, message, picked -> presentFragment(new HostImpl(new Item(picked.message.attachPath))));
        }
        Matcher invoice = invoiceUrlPattern.matcher(message.message.message);
        if (invoice.find()) {
            Bundle slug = new Bundle();
            slug.putString("slug", invoice.group(1));
            addAction(layout, dialog, R.string.PaymentCheckout, message, picked -> presentFragment(new PaymentFormFragment(slug)));
        }
        addAction(layout, dialog, R.string.Translate, message, picked -> new TranslationController(this).translate(picked.message.message));
        ArrayList<String> links = new ArrayList<>();
        for (Matcher link = Patterns.WEB_URL.matcher(message.message.message); link.find(); ) {
            links.add(link.group());
        }
        if (!links.isEmpty()) {
            addAction(layout, dialog, R.string.Links, message, picked -> showDialog(new LinkSheet(this, links)));
        }
        if (LocationScreen.COORDINATES.matcher(message.message.message).matches()) {
            addAction(layout, dialog, R.string.Location, message, picked -> new ForwardingCallback(0, getParentActivity(), new int[1]).onMessageMedia(new MessageContainer(picked)));
        }
        addAction(layout, dialog, R.string.Forward, message, picked -> {
            DialogsScreen dialogs = new DialogsScreen();
            dialogs.delegate = new ForwardingCallback(0, new ForwardTargetScreen(picked), dialogs);
            presentFragment(dialogs);
        });
        showDialog(dialog);
    }

    private void addAction(LinearLayout layout, AlertDialog dialog, int title, MessageObject message, MessageAction action) {
        View row = SettingsPage.textRow(getParentActivity(), LocaleController.getString(title), null);
        row.setOnClickListener(new ClickHandler(this, message, (MessageAction) picked -> {
            dialog.dismiss();
            action.onMessage(picked);
        }, 5));
        layout.addView(row);
    }

    /** Closes the frame that shows a chat row above the chat. */
    public static void onFrameClick(ChatActivity chat, ChatCell cell, FrameLayout frame) {
        frame.removeView(cell);
        frame.setVisibility(View.GONE);
    }

    public static void onMessageClick(ChatActivity chat, MessageAction action, MessageObject message) {
        action.onMessage(message);
    }
}
