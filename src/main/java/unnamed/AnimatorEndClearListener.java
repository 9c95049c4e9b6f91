/*
 * Clears the holder's stored animator when an animation ends, but only if the animator that
 * finished is the one the holder still references.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndClearListener extends AnimatorListenerAdapter {
    final AnimationPresenter owner;

    public AnimatorEndClearListener(AnimationPresenter animationPresenter) {
        this.owner = animationPresenter;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The stored animator may already be a newer one, so the equals check stops a stale end
        // event from wiping it.
        if (!(AnimationHolder.getAnimator(this.owner.holder) != null && AnimationHolder.getAnimator(this.owner.holder).equals(animator))) {
            return;
        }
        AnimationHolder.setAnimator(this.owner.holder, null);
    }
}
