package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.AndroidUtilities;
import unnamed.OvalOutlineProvider2;

/**
 * Screen with a round 56dp floating button at its bottom corner, over the preview of its base.
 */
public class FloatingButtonScreen extends PreviewScreen {
    public ImageView floatingButton;

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        floatingButton = new ImageView(context);
        floatingButton.setImageResource(it.owlgram.android.R.drawable.msg_inputarrow);
        floatingButton.setBackgroundColor(0xFF4FA9E4);
        floatingButton.setElevation(AndroidUtilities.dp(2));
        floatingButton.setOutlineProvider(new OvalOutlineProvider2(this));
        floatingButton.setClipToOutline(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(56), Gravity.RIGHT | Gravity.BOTTOM);
        params.setMargins(0, 0, AndroidUtilities.dp(14), AndroidUtilities.dp(14));
        frameLayout.addView(floatingButton, params);
        return fragmentView = frameLayout;
    }
}
