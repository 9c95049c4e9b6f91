/*
 * Builds a bot chat screen with a hidden command list above a message field and a Send item in the
 * action bar. The field's text watcher shows the list only while the text looks like a bare
 * command, and tapping a command fills the field. The list is filled once a getFullUser request
 * for the bot answers. Until then, or if no response comes, the adapter has no commands to show.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.telegram.tgnet.TLRPC$TL_users_getFullUser;
import org.telegram.tgnet.TLRPC$TL_users_userFull;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * The message field of a chat with a bot (argument user_id): typing "/" lists the bot's commands,
 * a tapped command goes into the field, and Send sends the field to the bot and closes the screen.
 */
public class BotChatScreen extends BaseFragment {
    public LinearLayout commandsList;
    public EditText messageField;
    public final BotCommandsAdapter commandsAdapter = new BotCommandsAdapter();

    public BotChatScreen(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        long botId = arguments.getLong("user_id");
        User bot = getAccountInstance().getMessagesController().getUser(botId);
        // A bot id that is not known leaves the title null rather than failing.
        actionBar.setTitle(bot == null ? null : bot.first_name);
        actionBar.setBackButton(true);
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Send));
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                // Text that is only whitespace is not sent, but id 1 still closes the screen
                // below.
                if (id == 1 && messageField.getText().toString().trim().length() > 0) {
                    getAccountInstance().getMessagesController().sendMessage(messageField.getText().toString().trim(), botId, 0);
                }
                if (id == -1 || id == 1) {
                    finishFragment();
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        commandsList = new LinearLayout(context);
        commandsList.setOrientation(LinearLayout.VERTICAL);
        commandsList.setVisibility(View.GONE);
        layout.addView(commandsList);
        messageField = new EditText(context);
        messageField.setHint(LocaleController.getString(R.string.TypeMessage));
        layout.addView(messageField);
        commandsAdapter.attach(commandsList, (holder, position) -> {
            // The trailing space means the field now holds a space, so the watcher hides the list
            // again after a pick.
            messageField.setText(((BotCommandView) holder.itemView).commandStr + " ");
            messageField.setSelection(messageField.length());
        });
        messageField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // E.g. "/st" shows the list, while "/start now" or "hi" hides it.
                boolean command = s.length() > 0 && s.charAt(0) == '/' && s.toString().indexOf(' ') < 0;
                commandsList.setVisibility(command && commandsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        TLRPC$TL_users_getFullUser req = new TLRPC$TL_users_getFullUser();
        req.id = botId;
        // A one-element array lets the callback read its own Hook, which is not yet assigned when
        // the lambda is created.
        Hook[] hook = new Hook[1];
        hook[0] = new Hook(() -> {
            // A null response leaves the adapter's commands as they were.
            if (hook[0].response == null) {
                return;
            }
            TLRPC$TL_users_userFull full = (TLRPC$TL_users_userFull) hook[0].response;
            ViewParams botInfo = new ViewParams();
            // Without bot_info the adapter is still given the map, but it is empty.
            if (full.bot_info != null) {
                botInfo.put(botId, full.bot_info);
            }
            commandsAdapter.setBotCommands(botInfo);
        });
        hook[0].send(currentAccount, req, 1);
        return fragmentView = layout;
    }
}
