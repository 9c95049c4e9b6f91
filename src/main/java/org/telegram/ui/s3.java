package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import org.telegram.ui.Components.RadialProgressView;

import java.util.ArrayList;

import unnamed.IndexedCallback;
import unnamed.MediaListener;
import unnamed.OverlayScreen;

/**
 * A media screen that shows a spinner on a cover over the window and keeps the display on while
 * its media job is busy; it also keeps the action run on the picked items and whether its
 * selection mode stays on.
 */
public class s3 extends OverlayScreen {
    /** Runs an action code on items. */
    public static class Actions {
        public ArrayList items;
        public int action;
        public IndexedCallback callback;

        public void v(ArrayList items, int action, Object arg1, Object arg2, IndexedCallback callback, Object arg3) {
            this.items = items;
            this.action = action;
            this.callback = callback;
        }
    }

    public final Actions actions = new Actions();
    public boolean selectionEnabled;
    public final MediaListener progressListener = new MediaListener(this);
    public RadialProgressView progressView;
    public boolean busy;

    public Actions m9() {
        return actions;
    }

    public void o9(boolean enabled) {
        selectionEnabled = enabled;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        progressView = new RadialProgressView(context, null);
        progressView.setVisibility(View.GONE);
        getOverlayView(this).setVisibility(View.GONE);
        getContainerView(this).addView(progressView);
        return fragmentView;
    }

    public void ra(boolean value) {
        busy = value;
        progressView.setVisibility(value ? View.VISIBLE : View.GONE);
        getOverlayView(this).setVisibility(value ? View.VISIBLE : View.GONE);
        if (value) {
            getParentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getParentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
