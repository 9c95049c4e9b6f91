package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import org.telegram.ui.Cells.MessageCell;

/**
 * A sent message flying from the input field into its cell: while it flies the cell counts as
 * animating and the draw target draws nothing.
 */
public class MessageOverlay extends View {
    private MessageCell drawTarget;

    public MessageOverlay(Context context) {
        super(context);
    }

    public static MessageCell getDrawTarget(MessageOverlay overlay) {
        return overlay.drawTarget;
    }

    public ObjectAnimator start(MessageCell messageView, OverlayContainer container, MessageCell target, float fromY) {
        drawTarget = target;
        messageView.setAnimationRunning(true);
        if (target != null) {
            target.skipDraw = true;
        }
        container.addOverlay(this);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, fromY, messageView.getTop()).setDuration(250);
        animator.addListener(new AnimationEndCallback(this, messageView, container));
        animator.start();
        return animator;
    }
}
