/*
 * Adds a round floating button over the layout the base screen builds, 14dp in from the bottom
 * right corner. A touch listener scales the button to 0.9 on press and hands release or cancel to
 * the button's bounce, without consuming the event.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.AndroidUtilities;
import unnamed.OvalOutlineProvider56;
import unnamed.SpringOwner;

/**
 * Screen with a round 56dp floating button at its bottom corner, over the preview of its base;
 * the button shrinks while pressed and springs back when let go.
 */
public class FloatingButtonScreen extends PreviewScreen {
    public SpringOwner floatingButton;

    @Override
    public View createView(Context context) {
        // The cast needs the base screen's view to be a FrameLayout, since the gravity in the
        // layout params below only works in one.
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        floatingButton = new SpringOwner(context);
        floatingButton.setImageResource(it.owlgram.android.R.drawable.msg_inputarrow);
        floatingButton.setBackgroundColor(0xFF4FA9E4);
        floatingButton.setElevation(AndroidUtilities.dp(2));
        floatingButton.setOutlineProvider(new OvalOutlineProvider56(this));
        // Clipping to the outline is what makes the background and icon draw round, and the 2dp
        // elevation shadow follows the same outline.
        floatingButton.setClipToOutline(true);
        floatingButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                floatingButton.bounce(1f);
            }
            // Returning false leaves the event to the button's own touch handling.
            return false;
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(56), Gravity.RIGHT | Gravity.BOTTOM);
        params.setMargins(0, 0, AndroidUtilities.dp(14), AndroidUtilities.dp(14));
        frameLayout.addView(floatingButton, params);
        return fragmentView = frameLayout;
    }
}
