package unnamed;

import android.animation.Animator;

/**
 * The animator that an AnimationPresenter runs last; null once it has ended.
 */
public final class AnimationHolder {
    private Animator animator;

    public static Animator getAnimator(AnimationHolder holder) {
        return holder.animator;
    }

    public static void setAnimator(AnimationHolder holder, Animator animator) {
        holder.animator = animator;
    }
}
