/*
 * Forwards each frame of a ValueAnimator to a target as its progress; the animator must produce
 * Float values, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationProgressListener implements ValueAnimator.AnimatorUpdateListener {
  public final AnimationTarget target;

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The animated value is unboxed from Float, so an animator built with int or object values
    // throws a ClassCastException here.
    float progress = (Float) valueAnimator.getAnimatedValue();
    target.setProgress(progress);
  }

  public AnimationProgressListener(AnimationTarget target) {
    this.target = target;
  }
}
