/*
 * reveal hides every child and builds one 150 ms fade-and-grow AnimatorSet for each, stored in a
 * CircularRevealState with the child's distance from the touch point. It then starts a 400 ms
 * driver whose DelayedAnimationStarter gets this view, through an AnimatorHolder, and the largest
 * distance. queueOf hands out the queue that the starter reads.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A view whose children appear one after another as a circle grows from a point: each child
 * fades in once the circle reaches its centre.
 */
public class AnimationQueues extends FrameLayout {
    private final ArrayList<CircularRevealState> queue = new ArrayList<>();

    public AnimationQueues(Context context) {
        super(context);
    }

    public static List queueOf(Object view) {
        // Returns the field itself, not a copy; a view that is not an AnimationQueues throws
        // ClassCastException.
        return ((AnimationQueues) view).queue;
    }

    public void reveal(float x, float y) {
        // The queue from an earlier reveal is dropped, so only the newest reveal's states are
        // queued.
        queue.clear();
        double maxRadius = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(0f);
            // The distance is measured to the child's centre: a centre at (130, 140) and a touch
            // at (100, 100) give hypot(30, 40) = 50.
            float radius = (float) Math.hypot(child.getX() + child.getWidth() / 2f - x, child.getY() + child.getHeight() / 2f - y);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(child, View.ALPHA, 1f), ObjectAnimator.ofFloat(child, View.SCALE_X, 0.5f, 1f), ObjectAnimator.ofFloat(child, View.SCALE_Y, 0.5f, 1f));
            set.setDuration(150);
            CircularRevealState state = new CircularRevealState();
            CircularRevealState.setStartRadius(state, radius);
            CircularRevealState.setAnimatorSet(state, set);
            queue.add(state);
            // maxRadius ends as the farthest child's distance, and stays 0 when there are no
            // children.
            maxRadius = Math.max(maxRadius, radius);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
        animator.addUpdateListener(new DelayedAnimationStarter(new AnimatorHolder(this), maxRadius));
        animator.start();
    }
}
