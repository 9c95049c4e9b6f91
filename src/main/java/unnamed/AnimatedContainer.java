/*
 * Cross-fades between the children of a frame: switchTo adds the new view when it has no parent,
 * pairs it with the view shown until now in a TransitionState, and starts a 200 ms animator whose
 * frames reach onAnimationStep through a ValueUpdateListener. The progress field is shared by all
 * switches. currentAnimator holds only the newest animator, so older ones that are still running
 * pass their frames in but change nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A container that cross-fades from its shown child to another; a new switch replaces a running
 * one, whose later frames are then ignored.
 */
public class AnimatedContainer extends FrameLayout {
    public float progress = 1f;
    private final AtomicReference<ValueAnimator> currentAnimator = new AtomicReference<>();
    private View shownView;

    public AnimatedContainer(Context context) {
        super(context);
    }

    public void switchTo(View view) {
        if (view.getParent() == null) {
            addView(view);
        }
        TransitionState transition = new TransitionState(shownView, view);
        shownView = view;
        // The new fade begins at the mirror of the current progress: a finished fade (progress 1)
        // gives 0, and one stopped at 0.3 gives 0.7.
        float start = 1f - progress;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        currentAnimator.set(animator);
        animator.addUpdateListener(new ValueUpdateListener(this, currentAnimator, start, 1f, transition));
        animator.start();
    }

    public static void onAnimationStep(AnimatedContainer container, AtomicReference reference, float start, float end, TransitionState transition, ValueAnimator animator) {
        // Identity check: a superseded animator's frames end here, so two fades never write alpha
        // at once.
        if (reference.get() != animator) {
            return;
        }
        container.progress = MathUtil.interpolate(end, start, animator.getAnimatedFraction(), start);
        // fromView is null on the first switch, when no view was shown before.
        if (transition.fromView != null) {
            transition.fromView.setAlpha(1f - container.progress);
        }
        transition.toView.setAlpha(container.progress);
    }
}
