/*
 * Builds a fragment whose only view is a 42dp avatar image, centred in a frame and clipped to the
 * outline that an OvalOutlineProvider built with this fragment gives.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.AvatarDrawable;

import unnamed.AndroidUtilities;
import unnamed.OvalOutlineProvider;

/**
 * Screen with a round 42dp avatar.
 */
public class OvalOutlineHost extends BaseFragment {
    public ImageView avatarView;

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        avatarView = new ImageView(context);
        avatarView.setImageDrawable(new AvatarDrawable(null));
        avatarView.setOutlineProvider(new OvalOutlineProvider(this));
        // The outline only clips the drawing when this is on; without it the image would draw as a
        // full square.
        avatarView.setClipToOutline(true);
        frameLayout.addView(avatarView, new FrameLayout.LayoutParams(AndroidUtilities.dp(42), AndroidUtilities.dp(42), Gravity.CENTER));
        // Stores the frame in fragmentView as well as returning it.
        return fragmentView = frameLayout;
    }
}
