package org.telegram.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.QuickRepliesLayout;
import org.telegram.ui.Components.LayoutHost;

import it.owlgram.android.R;
import unnamed.AddContactFragment;
import unnamed.AnimatedPanel;
import unnamed.AnimationOwner;
import unnamed.ChatFull;
import unnamed.Container;
import unnamed.ContactsController;
import unnamed.MessagesController;
import unnamed.DialogClickListener;
import unnamed.LocaleController;
import unnamed.OutlinedView;
import unnamed.RoundButtonLayout;
import unnamed.UrlSpanClickHandler;

/**
 * The chat screen of a user, as adding the user to the contacts reaches it: its bar that offers
 * to add the user. The message replied to shows in a card; its link opens on a tap and is copied
 * on a long press; a panel of ready texts sits above the input field, whose round button, shown
 * while it holds text, sends the text as a reply.
 */
public class ReplyScreen extends BaseFragment {
    /** Link pattern of public message URLs; nothing sets it. */
    public static Pattern publicMsgUrlPattern;
    public boolean addToContactsBarVisible = true;
    public TextView messageView;
    public QuickRepliesLayout panel;
    public EditText inputField;
    /** The chat and the message that the input answers. */
    public long dialogId;
    public int replyToId;
    public Container contactBar;
    public LayoutHost messageCard;
    public AnimatedPanel repliesPanel;
    public AnimationOwner sendLayout;
    public RoundButtonLayout sendButton;

    /** The user was added to the contacts: the bar goes. */
    public static void hideContactBar(ReplyScreen chat) {
        chat.addToContactsBarVisible = false;
        chat.contactBar.hide();
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        contactBar = new Container(context, getAccountInstance().getMessagesController().getDialogTitle(dialogId), LocaleController.getString(R.string.AddContactTitle), () -> {
            ChatFull user = new ChatFull();
            user.id = dialogId;
            showDialog(new AlertDialog.Builder(context)
                    .setPositiveButton(LocaleController.getString(R.string.AddContactTitle), new DialogClickListener(this, 0, user, 2))
                    .setNegativeButton(LocaleController.getString(R.string.Close), new DialogClickListener(this, 1, user, 2)).create());
        });
        addToContactsBarVisible = dialogId > 0 && !ContactsController.getInstance(currentAccount).contactsDict.containsKey(dialogId)
                && MessagesController.getPreferences(currentAccount).getInt("dialog_bar_vis3" + dialogId, 0) != 3;
        contactBar.setVisibility(addToContactsBarVisible ? View.VISIBLE : View.GONE);
        if (addToContactsBarVisible) {
            contactBar.show();
        }
        layout.addView(contactBar);
        OutlinedView card = new OutlinedView(context);
        card.addView(messageCard = new LayoutHost(context, null));
        messageView = messageCard.textView;
        messageView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        messageView.setOnClickListener(v -> onLinkPressed(v, 0));
        messageView.setOnLongClickListener(v -> onLinkPressed(v, 1));
        layout.addView(card);
        layout.addView(repliesPanel = new AnimatedPanel(context));
        repliesPanel.addView(panel = new QuickRepliesLayout(context, this));
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.addView(inputField = new EditText(context), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(sendLayout = new AnimationOwner(context));
        sendLayout.addView(sendButton = new RoundButtonLayout(context));
        sendLayout.setVisibility(View.GONE);
        sendButton.button.setOnClickListener(v -> {
            getAccountInstance().getMessagesController().sendMessage(inputField.getText(), dialogId, replyToId);
            inputField.setText("");
        });
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendLayout.setShown(s.length() > 0);
            }
        });
        layout.addView(inputRow);
        return fragmentView = layout;
    }

    /** Mode 0 is a tap, any other a long press; false when the message has no link. */
    public boolean onLinkPressed(View view, int mode) {
        if (!(messageView.getText() instanceof Spanned text)) {
            return false;
        }
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        return links.length > 0 && new UrlSpanClickHandler(mode, view, this).handleClick(links[0]);
    }

    /** Opens a web link; a link of any other scheme is not handled. */
    public static Boolean openLink(ReplyScreen chat, View view, URLSpan url) {
        Uri uri = Uri.parse(url.getURL());
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return false;
        }
        chat.getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }

    /** Copies the link. */
    public static Boolean copyLink(ReplyScreen chat, View view, URLSpan url) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", url.getURL()));
        return true;
    }

    /**
     * The add-contact bar's options for its user: 0 opens the add-contact screen, any other closes the
     * bar for good (kept as adding the contact keeps it).
     */
    public static void onContactBarOption(ReplyScreen chat, int index, ChatFull user) {
        if (index != 0) {
            MessagesController.getPreferences(chat.currentAccount).edit().putInt("dialog_bar_vis3" + user.id, 3).apply();
            hideContactBar(chat);
            return;
        }
        Bundle args = new Bundle();
        args.putLong("user_id", user.id);
        AddContactFragment fragment = new AddContactFragment(args);
        fragment.setDelegate(new AddContactDelegate(chat));
        chat.presentFragment(fragment);
    }

    public static void toggleCheck(ReplyScreen chat, int index, boolean[] checks) {
        checks[index] = !checks[index];
    }
}
