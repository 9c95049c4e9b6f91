package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ChatFull;

/** A layout that shows a chat's info; what it does comes with its screen. */
public class ChatInfoLayout extends FrameLayout {
    public ChatInfoLayout(Context context) {
        super(context);
    }

    public static void handleChatInfo(ChatInfoLayout layout, ChatFull chatFull, int value) {
    }
}
