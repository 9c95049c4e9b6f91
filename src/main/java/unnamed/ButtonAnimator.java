package unnamed;

import android.view.View;

/**
 * Shrinks a button when pressed and springs it back to full size a moment later.
 */
public class ButtonAnimator {
    public final View button;

    public ButtonAnimator(View button) {
        this.button = button;
    }

    public void press() {
        button.setScaleX(0.9f);
        button.setScaleY(0.9f);
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 20), 100);
    }

    public static void animateButton(ButtonAnimator animator) {
        animator.button.animate().scaleX(1f).scaleY(1f).setDuration(150);
    }
}
