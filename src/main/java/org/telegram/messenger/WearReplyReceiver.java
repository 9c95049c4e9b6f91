package org.telegram.messenger;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AccountInstance;
import unnamed.ReplyRunnable;
import unnamed.ReplySendTask;

/**
 * The reply typed into a message notification (or on a watch): the text goes to the dialog of the
 * notification (dialog_id) as a reply to its message (max_id), and the dialog is read up to it.
 * A user or chat not in memory is first read from storage.
 */
public class WearReplyReceiver extends BroadcastReceiver {
    public static final String EXTRA_VOICE_REPLY = "extra_voice_reply";
    public static int state;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        CharSequence text = remoteInput == null ? null : remoteInput.getCharSequence(EXTRA_VOICE_REPLY);
        long dialogId = intent.getLongExtra("dialog_id", 0);
        int maxId = intent.getIntExtra("max_id", 0);
        int currentAccount = intent.getIntExtra("currentAccount", 0);
        if (text == null || text.length() == 0 || dialogId == 0) {
            return;
        }
        AccountInstance account = AccountInstance.getInstance(currentAccount);
        if (dialogId > 0) {
            Object user = account.getMessagesController().getUser(dialogId);
            if (user == null) {
                account.storageQueue.postRunnable(new ReplyRunnable(this, account, dialogId, text, maxId, 0, 0));
                return;
            }
            new ReplySendTask(this, account, user, text, dialogId, maxId, 0, 0).run();
        } else {
            Object chat = account.getMessagesController().getChat(-dialogId);
            if (chat == null) {
                account.storageQueue.postRunnable(new ReplyRunnable(this, account, dialogId, text, maxId, 0, 1));
                return;
            }
            new ReplySendTask(this, account, chat, text, dialogId, maxId, 0, 1).run();
        }
    }
}
