/*
 * Animator listener that passes an animation's end to its owner only when the finished animator is
 * still the owner's current one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ConditionalAnimationListener extends AnimatorListenerAdapter {
    final AnimationOwner owner;

    public ConditionalAnimationListener(AnimationOwner animationOwner) {
        this.owner = animationOwner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // An older animator that ends late fails this check, so it cannot trigger the current
        // animation's end handling.
        if (animator.equals(AnimationOwner.getCurrentAnimator(this.owner))) {
            AnimationOwner.onCurrentAnimationEnd(this.owner);
        }
    }
}
