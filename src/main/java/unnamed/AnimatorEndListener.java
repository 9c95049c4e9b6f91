package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    final org.telegram.ui.Components.u0 host;

    public AnimatorEndListener(org.telegram.ui.Components.u0 chatScrollHelper) {
        this.host = chatScrollHelper;
        super();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only the animator that M1 returns for the host is handled, so callbacks from any other
        // animator are ignored.
        if (animator.equals(org.telegram.ui.Components.u0.M1(this.host))) {
            org.telegram.ui.Components.u0.X2(this.host);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A normal end runs T5(false), a3 and the visibility restore, which a cancel skips.
        if (animator.equals(org.telegram.ui.Components.u0.M1(this.host))) {
            this.host.T5(false);
            org.telegram.ui.Components.u0.X2(this.host);
            org.telegram.ui.Components.u0.a3(this.host);
            // n0 may be null; the view is made VISIBLE only when present.
            if (org.telegram.ui.Components.u0.n0(this.host) != null) {
                org.telegram.ui.Components.u0.n0(this.host).setVisibility(0);
            }
        }
    }
}
