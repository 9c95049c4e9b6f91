/*
 * When the animation ends, calls four static MessageCell helpers on the owning cell in a fixed
 * order, then invalidates the cell.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import org.telegram.ui.Cells.MessageCell;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    final MessageCell outer;

    public AnimationEndListener(MessageCell cell) {
        this.outer = cell;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        MessageCell.releaseAnimator(outer);
        MessageCell.resetAnimationProgress(outer);
        MessageCell.resetPendingState(outer);
        MessageCell.applyFinalState(outer);
        // Invalidating comes last, so the redraw it requests follows all four helper calls.
        outer.invalidate();
    }
}
