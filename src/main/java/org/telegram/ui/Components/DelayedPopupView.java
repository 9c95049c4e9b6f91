/*
 * Shows a hidden label after a delay through one reused runnable; dismiss takes that runnable off
 * the UI queue and hides the label.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * A popup label that appears after a delay; dismissing it before then keeps it hidden.
 */
public class DelayedPopupView extends TextView {
    /**
     * A single instance lets cancelRunOnUIThread find and remove the exact runnable that showAfter
     * posted.
     */
    private final DispatchRunnable2 showRunnable = new DispatchRunnable2(this, 12);

    public DelayedPopupView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void showAfter(long delay) {
        AndroidUtilities.runOnUIThread(showRunnable, delay);
    }

    public void dismiss() {
        AndroidUtilities.cancelRunOnUIThread(showRunnable);
        setVisibility(GONE);
    }

    public static void showDelayed(DelayedPopupView view) {
        view.setVisibility(VISIBLE);
    }
}
