package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HexFormat;

import org.telegram.tgnet.TLRPC$TL_messageMediaPoll;
import org.telegram.tgnet.TLRPC$TL_messages_sendMedia;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.TextComponent;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.CloseOnBack;
import unnamed.LocaleController;
import unnamed.Scaler;
import unnamed.TaskRunnable3;
import unnamed.UpdatesResult;

/**
 * The chat (argument dialog_id) that polls and quizzes are sent to: its attach buttons, which
 * bounce when tapped, open the poll screen, and the status line shows the last poll sent or, in red, the server's error.
 */
public class PollSender extends BaseFragment {
    public TextComponent statusView;

    public PollSender(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        String[] labels = {LocaleController.getString(R.string.Poll), LocaleController.getString(R.string.QuizPoll)};
        layout.addView(new Scaler(context, labels, v -> presentFragment(new PollCreateFragment(new ParentFragment(this), labels[1].contentEquals(((TextView) v).getText())))));
        statusView = new TextComponent(context);
        layout.addView(statusView);
        return fragmentView = layout;
    }

    /** Sends the poll to the chat; params "answers" holds the hex option bytes of the right answers. */
    public static void sendPollMessage(PollSender chat, TLRPC$TL_messageMediaPoll poll, HashMap params, int mode) {
        TLRPC$TL_messages_sendMedia req = new TLRPC$TL_messages_sendMedia();
        req.peer = chat.getAccountInstance().getMessagesController().getInputPeer(chat.arguments.getLong("dialog_id"));
        req.media = poll;
        for (byte option : HexFormat.of().parseHex((String) params.get("answers"))) {
            req.correct_answers.add(new byte[]{option});
        }
        chat.getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> {
            if (response != null) {
                chat.getAccountInstance().getMessagesController().processUpdates((UpdatesResult) response, false);
            }
            AndroidUtilities.runOnUIThread(new TaskRunnable3(chat.statusView, error != null ? error.text : poll.poll.question, true,
                    Theme.getColor(error != null ? "text_RedRegular" : "windowBackgroundWhiteBlackText"), 5));
        });
    }
}
