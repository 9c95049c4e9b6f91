/*
 * On each frame of a driving animation, scales maxRadius by the animated fraction and starts every
 * queued circular reveal whose start radius has been reached.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DelayedAnimationStarter implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorHolder animatorHolder;
    public final double maxRadius;

    public DelayedAnimationStarter(AnimatorHolder animatorHolder, double maxRadius) {
        this.animatorHolder = animatorHolder;
        this.maxRadius = maxRadius;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatorHolder animatorHolder = this.animatorHolder;
        // With maxRadius 200 and fraction 0.25, reveals whose start radius is 50 or less start on
        // this frame.
        double fraction = this.maxRadius * valueAnimator.getAnimatedFraction();
        // Start every queued reveal whose start radius has been reached and drop it from the queue
        for (int i = 0; i < AnimationQueues.queueOf(animatorHolder.outer).size(); i++) {
            CircularRevealState circularRevealState = (CircularRevealState) AnimationQueues.queueOf(animatorHolder.outer).get(i);
            if (!(CircularRevealState.getStartRadius(circularRevealState) > fraction)) {
                CircularRevealState.getAnimatorSet(circularRevealState).start();
                AnimationQueues.queueOf(animatorHolder.outer).remove(i);
                // Stepping back after the removal keeps the loop from skipping the entry that
                // shifts into index i.
                i--;
            }
        }
    }
}
