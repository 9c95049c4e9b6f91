package org.telegram.ui;

import android.view.View;
import android.widget.FrameLayout;

import java.util.regex.Pattern;

import unnamed.ChatCell;
import unnamed.MessageAction;
import unnamed.MessageObject;

/** The chat screen, as its click handlers reach it. */
public class ChatActivity extends ChatScreen {
    /** A link to a public channel's message: host/username/message id. */
    public static final Pattern publicMsgUrlPattern = Pattern.compile("https?://[^/]+/([0-9a-zA-Z_]+)/([0-9]+)");

    public ChatActivity(long chatId) {
        super(chatId);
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
