package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    final org.telegram.ui.Components.ChatScrollLayout host;

    public AnimatorEndListener(org.telegram.ui.Components.ChatScrollLayout chatScrollHelper) {
        this.host = chatScrollHelper;
        super();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only the animator that getScrollAnimator returns for the host is handled, so callbacks from any other
        // animator are ignored.
        if (animator.equals(org.telegram.ui.Components.ChatScrollLayout.getScrollAnimator(this.host))) {
            org.telegram.ui.Components.ChatScrollLayout.clearScrollAnimator(this.host);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A normal end runs setScrolling(false), updateCheckedOffset and the visibility restore, which a cancel skips.
        if (animator.equals(org.telegram.ui.Components.ChatScrollLayout.getScrollAnimator(this.host))) {
            this.host.setScrolling(false);
            org.telegram.ui.Components.ChatScrollLayout.clearScrollAnimator(this.host);
            org.telegram.ui.Components.ChatScrollLayout.updateCheckedOffset(this.host);
            // getScrollDownButton may be null; the view is made VISIBLE only when present.
            if (org.telegram.ui.Components.ChatScrollLayout.getScrollDownButton(this.host) != null) {
                org.telegram.ui.Components.ChatScrollLayout.getScrollDownButton(this.host).setVisibility(View.VISIBLE);
            }
        }
    }
}
