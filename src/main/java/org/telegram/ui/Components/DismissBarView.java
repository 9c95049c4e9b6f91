package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * A bar that shows a message for a while and then dismisses itself.
 */
public class DismissBarView extends TextView {
    public DismissBarView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void show(CharSequence text, long duration) {
        setText(text);
        setVisibility(VISIBLE);
        // Any kind that no other action takes dismisses the bar.
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, -1), duration);
    }

    public static void dismissDelayed(DismissBarView view) {
        view.setVisibility(GONE);
    }
}
