package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.RadialProgressView;

import unnamed.MediaListener;

/**
 * A media screen that shows a spinner and keeps the display on while its media job is busy.
 */
public class s3 extends BaseFragment {
    public final MediaListener progressListener = new MediaListener(this);
    public RadialProgressView progressView;
    public boolean busy;

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        progressView = new RadialProgressView(context, null);
        progressView.setVisibility(View.GONE);
        layout.addView(progressView);
        return fragmentView = layout;
    }

    public void ra(boolean value) {
        busy = value;
        progressView.setVisibility(value ? View.VISIBLE : View.GONE);
        if (value) {
            getParentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getParentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
