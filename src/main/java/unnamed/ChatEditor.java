/*
 * Edits one chat. onChatClick stores the chat and then presents the screen, and createView reads
 * that chat, so the chat must be set first. The convert row, shown only for megagroups, opens a
 * sheet that calls convert, which turns the group into a broadcast group on the server.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.telegram.tgnet.TLRPC$TL_channels_convertToGigagroup;
import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/** Screen that edits a chat's settings: it shows the chat's title and turns a group into a broadcast group. */
public class ChatEditor extends BaseFragment {
    public ChatInfo chat;
    public TextView convertRow;

    public static void onChatClick(ChatEditor editor, ChatInfo chat, BaseFragment parent) {
        editor.chat = chat;
        parent.presentFragment(editor);
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(chat.title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        convertRow = SettingsPage.textRow(context, LocaleController.getString(R.string.GigagroupConvertAlertTitle), null);
        convertRow.setVisibility(chat.megagroup ? View.VISIBLE : View.GONE);
        // The sheet gets convert as its callback, so the request is sent from the sheet and not
        // directly on this click.
        convertRow.setOnClickListener(new ClickHandler(new SheetLauncher(), new GigagroupSheet(this, this::convert), this, 12));
        layout.addView(convertRow);
        return fragmentView = layout;
    }

    private void convert() {
        TLRPC$TL_channels_convertToGigagroup req = new TLRPC$TL_channels_convertToGigagroup();
        req.channel = MessagesController.getInputChannel(chat);
        // The answer is handled on the UI thread because the success branch changes views.
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error != null) {
                // On error only a toast is shown, and the chat and the row stay as they were.
                Toast.makeText(getParentActivity(), error.text, Toast.LENGTH_SHORT).show();
                return;
            }
            // The chats returned with the answer go to the messages controller before the local
            // flag is cleared. Hiding the row afterwards keeps a converted chat from being offered
            // conversion again.
            getAccountInstance().getMessagesController().putChats(((UpdatesResult) response).chats, false);
            chat.megagroup = false;
            convertRow.setVisibility(View.GONE);
        }));
    }
}
