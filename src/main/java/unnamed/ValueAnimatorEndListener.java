package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.LineProgressView;

public final class ValueAnimatorEndListener extends AnimatorListenerAdapter {
    final LineProgressView owner;

    public ValueAnimatorEndListener(LineProgressView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The final animated value is read as a Float and passed to setProgressNow; clearAnimator is called after it.
        this.owner.setProgressNow(((Float) LineProgressView.getAnimator(this.owner).getAnimatedValue()).floatValue());
        LineProgressView.clearAnimator(this.owner);
    }
}
