/*
 * Forwards every frame of a ValueAnimator to one of two static AnimatedPanel handlers, passing
 * along the panel and the animator. Mode 0 selects the expand handler and any other value selects
 * the collapse handler.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener
{
    public final int mode;
    public final AnimatedPanel owner;

    public AnimatorUpdateAdapter(final AnimatedPanel owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0: {
                AnimatedPanel.onExpandUpdate(this.owner, valueAnimator);
                return;
            }
            default: {
                AnimatedPanel.onCollapseUpdate(this.owner, valueAnimator);
                return;
            }
        }
    }
}
