package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_messages_getHistory;
import org.telegram.ui.ActionBar.ActionBar;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.Consumer2;
import unnamed.Hook;
import unnamed.LocaleController;
import unnamed.MessageEntry;
import unnamed.MessageFiles;
import unnamed.MessageObject;
import unnamed.MessagesResponse;
import unnamed.Provider;
import unnamed.RetryState;
import unnamed.ScreenCallback;
import unnamed.ScreenController;
import unnamed.ScrollTask;

/**
 * A chat's latest messages, loaded from the server behind a progress dialog and the "Updating"
 * banner when the screen opens; the answer comes back to the screen through a deferred callback.
 * A failed load is sent again a second later under "Connecting…", up to three times a minute.
 */
public class ChatScreen extends ScreenController {
    protected final long chatId;
    public ListView listView;
    public ArrayAdapter<String> adapter;
    /** The loaded messages, in the order the list shows them. */
    public final ArrayList<MessageObject> messages = new ArrayList<>();
    private final RetryState retry = new RetryState();
    private TLRPC$TL_messages_getHistory historyRequest;
    private Runnable pendingRetry;

    public ChatScreen(long chatId) {
        this.chatId = chatId;
    }

    @Override
    public View createView(Context context) {
        View view = super.createView(context);
        listView = new ListView(context);
        listView.setAdapter(adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>()));
        ((LinearLayout) bannerView.getParent()).addView(listView, new LinearLayout.LayoutParams(-1, 0, 1f));
        Provider progress = new Provider(context);
        showDialog(progress);
        Consumer2[] callback = new Consumer2[1];
        Hook hook = new Hook(new Runnable() {
            @Override
            public void run() {
                callback[0].accept(this);
            }
        });
        callback[0] = new ScreenCallback(chatId, progress, actionBar, hook, this);
        TLRPC$TL_messages_getHistory req = historyRequest = new TLRPC$TL_messages_getHistory();
        req.peer = getAccountInstance().getMessagesController().getInputPeer(chatId);
        req.limit = 50;
        showBanner();
        updateBanner();
        hook.send(currentAccount, req, 2);
        return view;
    }

    /** The answer arrived: the progress and the banner go, and the messages (their files saved) or the error show, scrolled to the last. */
    public static void handleCallback(ChatScreen screen, Provider progress, Long chatId, Hook hook, ActionBar actionBar) {
        if (hook.error != null && screen.getParentLayout() != null && screen.retry.tryAttempt(3, 60000)) {
            screen.resetBanner();
            AndroidUtilities.runOnUIThread(screen.pendingRetry = () -> {
                screen.updateBanner();
                hook.send(screen.currentAccount, screen.historyRequest, 2);
            }, 1000);
            return;
        }
        progress.dismiss();
        screen.hideBanner();
        if (hook.error != null || !(hook.response instanceof MessagesResponse res)) {
            actionBar.setTitle(LocaleController.getString(R.string.ErrorOccurred));
            return;
        }
        for (MessageEntry message : res.messages) {
            MessageFiles.save(message);
            screen.adapter.add(MessageObject.rowText(message));
            screen.messages.add(new MessageObject(screen.currentAccount, message));
        }
        new ScrollTask(screen.listView, AndroidUtilities.dp(100), res.messages.size()).start();
    }

    @Override
    public void onFragmentDestroy() {
        AndroidUtilities.cancelRunOnUIThread(pendingRetry);
        super.onFragmentDestroy();
    }
}
