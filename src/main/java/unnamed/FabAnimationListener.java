/*
 * When the fab animation ends, this listener resets the scale of both the session's current fab
 * container and the previous one to 1. It then finishes the fab animation and applies the
 * session's fab state through its controller.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FabAnimationListener extends AnimatorListenerAdapter {
    final SessionManager sessionManager;
    final View previousFabContainer;

    public FabAnimationListener(SessionManager sessionManager, View previousFabContainer) {
        this.sessionManager = sessionManager;
        this.previousFabContainer = previousFabContainer;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SessionManager.getFabContainer(sessionManager).setScaleX(1.0F);
        SessionManager.getFabContainer(sessionManager).setScaleY(1.0F);
        previousFabContainer.setScaleX(1.0F);
        previousFabContainer.setScaleY(1.0F);
        SessionManager.finishFabAnimation(sessionManager);
        sessionManager.getController().apply(SessionManager.getFabState(sessionManager));
    }
}
