/*
 * Shows an alert line after a delay. showAlert stores the text and posts a runnable for that
 * delay; onDelayedShow shows the stored text only if cancel has not cleared it first.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * An alert line shown after a delay, unless it is cancelled first.
 */
public class DeferredAlertView extends TextView {
    private CharSequence pendingText;

    public DeferredAlertView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void showAlert(CharSequence text, long delay) {
        pendingText = text;
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 5), delay);
    }

    public void cancel() {
        // The posted runnable still runs, but it finds no text and shows nothing.
        pendingText = null;
    }

    public static void onDelayedShow(DeferredAlertView view) {
        if (view.pendingText != null) {
            view.setText(view.pendingText);
            view.setVisibility(VISIBLE);
            // If showAlert was called twice, the first run shows the latest text and clears it, so
            // the second run does nothing.
            view.pendingText = null;
        }
    }
}
