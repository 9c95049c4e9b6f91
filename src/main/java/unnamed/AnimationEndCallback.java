/*
 * Animator listener for an overlay on a message cell: when the animation ends it clears the cell's
 * running flag, removes the overlay from its container, and lets the overlay's draw target draw
 * again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Cells.MessageCell;

public final class AnimationEndCallback extends AnimatorListenerAdapter {
    final MessageOverlay owner;
    final MessageCell val$messageView;
    final OverlayContainer val$container;

    public AnimationEndCallback(MessageOverlay owner, MessageCell messageView, OverlayContainer container) {
        this.owner = owner;
        this.val$messageView = messageView;
        this.val$container = container;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.val$messageView.setAnimationRunning(false);
        this.val$container.removeOverlay(this.owner);
        // The draw target may be absent, so its skipDraw flag is reset only when one exists.
        if (MessageOverlay.getDrawTarget(this.owner) != null) {
            MessageOverlay.getDrawTarget(this.owner).skipDraw = false;
        }
    }
}
