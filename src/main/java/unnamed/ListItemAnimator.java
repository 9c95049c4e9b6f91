/*
 * Collects add, remove, move and change requests in four pending lists, then starts one
 * ObjectAnimator per view in runPendingAnimations, with start delays that stage them. Each animate
 * method first ends any animation the holder already has, then puts the view in its start state.
 * Running animators are tracked so isRunning and endAnimation can see them. Each animator's end
 * listener removes it, reports the holder finished and calls onAllAnimationsDone once nothing is
 * left.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;

/**
 * Queues row animations and runs them together: removed rows fade out first, then moved rows
 * slide and changed rows cross-fade, then added rows fade in.
 */
public class ListItemAnimator extends DefaultAnimator {
    protected final ArrayList<ItemViewHolder> mPendingRemovals = new ArrayList<>();
    protected final ArrayList<ItemViewHolder> mPendingMoves = new ArrayList<>();
    /** Pairs of old and new holder. */
    protected final ArrayList<ItemViewHolder[]> mPendingChanges = new ArrayList<>();
    protected final ArrayList<ItemViewHolder> mPendingAdditions = new ArrayList<>();
    /**
     * Animators started and not yet ended; each end listener removes its own.
     */
    private final ArrayList<ObjectAnimator> running = new ArrayList<>();

    @Override
    public boolean animateAdd(ItemViewHolder holder) {
        endAnimation(holder);
        // Starts invisible so the delayed fade-in begins from zero alpha.
        holder.itemView.setAlpha(0f);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(ItemViewHolder holder) {
        endAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(ItemViewHolder holder, int fromX, int fromY, int toX, int toY) {
        endAnimation(holder);
        // The view is shifted back to its old place and the move animates translation to zero:
        // going from y 100 to y 40 sets translationY to 60.
        holder.itemView.setTranslationX(fromX - toX);
        holder.itemView.setTranslationY(fromY - toY);
        mPendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(ItemViewHolder oldHolder, ItemViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        endAnimation(oldHolder);
        endAnimation(newHolder);
        // Only the new holder is prepared; the old one keeps its look until its fade starts.
        newHolder.itemView.setAlpha(0f);
        newHolder.itemView.setTranslationX(fromX - toX);
        newHolder.itemView.setTranslationY(fromY - toY);
        mPendingChanges.add(new ItemViewHolder[] {oldHolder, newHolder});
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // A stage's length is zero when its list is empty, so later stages do not wait for it;
        // with no removals, moves start at once.
        long removeTime = mPendingRemovals.isEmpty() ? 0 : getRemoveDuration();
        long moveTime = mPendingMoves.isEmpty() ? 0 : getMoveDuration();
        long changeTime = mPendingChanges.isEmpty() ? 0 : getChangeDuration();
        for (ItemViewHolder holder : mPendingRemovals) {
            start(holder, getRemoveDuration(), 0, getRemoveInterpolator(), PropertyValuesHolder.ofFloat(View.ALPHA, 0f));
        }
        for (ItemViewHolder holder : mPendingMoves) {
            start(holder, getMoveDuration(), removeTime, getMoveInterpolator(), PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f));
        }
        for (ItemViewHolder[] pair : mPendingChanges) {
            // Both halves of a change start after removals: the old view fades out while the new
            // one fades in and slides home, each with its own duration.
            start(pair[0], getChangeRemoveDuration(), removeTime, getChangeInterpolator(), PropertyValuesHolder.ofFloat(View.ALPHA, 0f));
            start(pair[1], getChangeAddDuration(), removeTime, getChangeInterpolator(), PropertyValuesHolder.ofFloat(View.ALPHA, 1f), PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f));
        }
        for (ItemViewHolder holder : mPendingAdditions) {
            // Additions wait for removals plus the longer of moves and changes: remove 120, move
            // 250 and change 300 give a delay of 420.
            start(holder, getAddDuration(), removeTime + Math.max(moveTime, changeTime), getAddInterpolator(), PropertyValuesHolder.ofFloat(View.ALPHA, 1f));
        }
        // Queues are cleared only after every animator has started.
        mPendingRemovals.clear();
        mPendingMoves.clear();
        mPendingChanges.clear();
        mPendingAdditions.clear();
    }

    private void start(ItemViewHolder holder, long duration, long delay, TimeInterpolator interpolator, PropertyValuesHolder... values) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(holder.itemView, values);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(animation -> onAnimationProgress());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removed before isRunning is checked, so the last end counts as done; a non-empty
                // queue also holds back onAllAnimationsDone.
                running.remove(animator);
                onItemUpdate(holder);
                dispatchAnimationFinished(holder);
                if (!isRunning()) {
                    onAllAnimationsDone();
                }
            }
        });
        running.add(animator);
        animator.start();
    }

    /** Ends the holder's animation at once, queued or running, and reports it finished. */
    @Override
    public void endAnimation(ItemViewHolder holder) {
        // The non-short-circuit | removes the holder from all three lists, not just the first that
        // held it.
        boolean pending = mPendingRemovals.remove(holder) | mPendingMoves.remove(holder) | mPendingAdditions.remove(holder);
        // A copy is walked because matching pairs are removed from the list inside the loop.
        for (ItemViewHolder[] pair : new ArrayList<>(mPendingChanges)) {
            if (pair[0] == holder || pair[1] == holder) {
                mPendingChanges.remove(pair);
                // The other view of the pair is settled too, because its change will no longer
                // run.
                settle(pair[0] == holder ? pair[1] : pair[0]);
                pending = true;
            }
        }
        // A queued holder never got an animator, so it is put in its end state and reported
        // finished here.
        if (pending) {
            settle(holder);
        }
        // Matching animators are ended, not cancelled, so their end listeners report the holder; a
        // copy is walked because those listeners remove from running.
        for (ObjectAnimator animator : new ArrayList<>(running)) {
            if (animator.getTarget() == holder.itemView) {
                animator.end();
            }
        }
    }

    private void settle(ItemViewHolder holder) {
        View view = holder.itemView;
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        dispatchAnimationFinished(holder);
    }

    @Override
    public void endAnimations() {
        // Holders are collected first because endAnimation removes them from the lists being read.
        ArrayList<ItemViewHolder> pending = new ArrayList<>(mPendingRemovals);
        pending.addAll(mPendingMoves);
        pending.addAll(mPendingAdditions);
        for (ItemViewHolder[] pair : mPendingChanges) {
            pending.add(pair[0]);
            pending.add(pair[1]);
        }
        for (ItemViewHolder holder : pending) {
            endAnimation(holder);
        }
        // Ending an animator runs its end listener, which removes it from running; walking a copy
        // keeps the loop valid.
        for (ObjectAnimator animator : new ArrayList<>(running)) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return !(running.isEmpty() && mPendingRemovals.isEmpty() && mPendingMoves.isEmpty() && mPendingChanges.isEmpty() && mPendingAdditions.isEmpty());
    }

    /** Called once when the last running animation has ended. */
    public void onAllAnimationsDone() {
    }

    /** Called on each frame of a running animation. */
    public void onAnimationProgress() {
    }

    /** Called when a row's animation has ended. */
    public void onItemUpdate(ItemViewHolder holder) {
    }
}
