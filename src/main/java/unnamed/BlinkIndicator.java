/*
 * setBlinking(true) posts a runnable delayed by 500 ms. While blinking is set, toggleBlink flips
 * the view between VISIBLE and INVISIBLE and posts another. Clearing the flag stops the flips, and
 * setBlinking always leaves the view visible.
 */
package unnamed;

import android.view.View;

/**
 * Blinks a view (a recording dot, for example) every half second while it is on.
 */
public class BlinkIndicator {
    public final View view;
    public boolean blinking;

    public BlinkIndicator(View view) {
        this.view = view;
    }

    public void setBlinking(boolean on) {
        blinking = on;
        view.setVisibility(View.VISIBLE);
        if (on) {
            AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 6), 500);
        }
    }

    public static void toggleBlink(BlinkIndicator indicator) {
        if (indicator.blinking) {
            indicator.view.setVisibility(indicator.view.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            AndroidUtilities.runOnUIThread(new DispatchRunnable2(indicator, 6), 500);
        }
    }
}
