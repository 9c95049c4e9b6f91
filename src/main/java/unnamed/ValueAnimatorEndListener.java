package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.t6;

public final class ValueAnimatorEndListener extends AnimatorListenerAdapter {
    final t6 owner;

    public ValueAnimatorEndListener(t6 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The final animated value is read as a Float and passed to A; w is called after it.
        this.owner.A(((Float) t6.v(this.owner).getAnimatedValue()).floatValue());
        t6.w(this.owner);
    }
}
