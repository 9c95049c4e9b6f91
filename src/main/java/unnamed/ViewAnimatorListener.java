/*
 * Animator update callback that copies each frame's animated value into the target item's
 * animatedValue. It then marks the view with needsUpdate and invalidates it so it redraws. The
 * mode code is stored at construction and checked on each update.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedItemsView view;
    public final AnimatedItem target;
    public final int mode;

    public ViewAnimatorListener(AnimatedItemsView view, AnimatedItem ref, int i) {
        this.mode = i;
        this.view = view;
        this.target = ref;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = this.mode;
        AnimatedItem ref = this.target;
        AnimatedItemsView view = this.view;
        switch (i) {
            case 0:
                AnimatedItemsView animatedView = view;
                // The null check runs before any write, so a null view leaves the item's value
                // unchanged.
                Objects.requireNonNull(animatedView);
                // The cast assumes the animator produces Float values. Any other value type throws
                // ClassCastException on the first frame.
                ref.animatedValue = (Float) animator.getAnimatedValue();
                animatedView.needsUpdate = true;
                animatedView.invalidate();
                return;
            default:
                Objects.requireNonNull(view);
                ref.animatedValue = (Float) animator.getAnimatedValue();
                view.needsUpdate = true;
                view.invalidate();
                return;
        }
    }
}
