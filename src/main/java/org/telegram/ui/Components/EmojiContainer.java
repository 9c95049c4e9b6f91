/*
 * Stacks a text button and an animated emoji view in one frame, both filling it. The emoji view is
 * added second, so it draws on top of the button.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AnimatedEmojiView;

/**
 * A button with an emoji drawn over it; taps on the emoji reach the button.
 */
public class EmojiContainer extends FrameLayout {
    public final TextView button;
    public final AnimatedEmojiView emojiView;

    public EmojiContainer(Context context, CharSequence text, String emoji) {
        super(context);
        button = new TextView(context);
        button.setText(text);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The emoji view gets this container as its first argument, and its emoji string is set on
        // its field after construction.
        emojiView = new AnimatedEmojiView(this, context);
        emojiView.emoji = emoji;
        addView(emojiView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
