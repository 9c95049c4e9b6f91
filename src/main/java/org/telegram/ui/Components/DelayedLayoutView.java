/*
 * Gathers repeated layout requests into one. The first requestDelayedLayout sets a flag and posts
 * a runnable, later calls see the flag and post nothing, and relayoutDelayed clears the flag,
 * counts the pass and requests one layout.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * A container that gathers layout requests made in one UI turn into one layout pass.
 */
public class DelayedLayoutView extends FrameLayout {
    public boolean layoutScheduled;
    public int relayoutCount;

    public DelayedLayoutView(Context context) {
        super(context);
    }

    public void requestDelayedLayout() {
        if (!layoutScheduled) {
            layoutScheduled = true;
            AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 7));
        }
    }

    public static void relayoutDelayed(DelayedLayoutView view) {
        // The flag is cleared before requestLayout, so a request made during this pass posts a new
        // one.
        view.layoutScheduled = false;
        view.relayoutCount++;
        view.requestLayout();
    }
}
