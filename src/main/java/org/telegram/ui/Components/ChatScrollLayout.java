package org.telegram.ui.Components;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.AnimatorEndListener;

/**
 * Scrolls the chat to an offset with an animation. While it scrolls the jump-down button is
 * hidden; a scroll that ends shows it again and takes the offset it reached as the one in view.
 */
public class ChatScrollLayout extends FrameLayout {
    public static int initFlag;
    public View scrollDownButton;
    public int scrollOffset;
    public int checkedOffset;
    public boolean scrolling;
    private ValueAnimator scrollAnimator;

    public ChatScrollLayout(Context context) {
        super(context);
        scrollDownButton = new View(context);
        addView(scrollDownButton);
    }

    public void scrollTo(int offset) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        setScrolling(true);
        if (scrollDownButton != null) {
            scrollDownButton.setVisibility(GONE);
        }
        scrollAnimator = ValueAnimator.ofInt(scrollOffset, offset).setDuration(250);
        scrollAnimator.addUpdateListener(animation -> scrollOffset = (int) animation.getAnimatedValue());
        scrollAnimator.addListener(new AnimatorEndListener(this));
        scrollAnimator.start();
    }

    public static Animator getScrollAnimator(ChatScrollLayout helper) {
        return helper.scrollAnimator;
    }

    public static void clearScrollAnimator(ChatScrollLayout helper) {
        helper.scrollAnimator = null;
    }

    public void setScrolling(boolean value) {
        scrolling = value;
    }

    /** Takes the reached offset as the one in view. */
    public static void updateCheckedOffset(ChatScrollLayout helper) {
        helper.checkedOffset = helper.scrollOffset;
    }

    public static View getScrollDownButton(ChatScrollLayout helper) {
        return helper.scrollDownButton;
    }
}
