/*
 * When an animation ends, scales the Scaler's view at index num back to full size over 100 ms,
 * using an ease-out interpolator and no start delay.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ScaleUpListener extends AnimatorListenerAdapter {
    final int val$num;
    final Scaler this$0;

    public ScaleUpListener(Scaler scaler, int num) {
        this$0 = scaler;
        val$num = num;
        super();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Scaler.getViews(this$0)[val$num].animate().scaleX(1F).scaleY(1F).setInterpolator(Easing.EASE_OUT).setStartDelay(0L).setDuration(100L).start();
    }
}
