package unnamed;

import android.animation.ValueAnimator;

/**
 * Animator step of a view, picked by kind. Kind 2, the camera mode icon swap over progress 0 to
 * 2: the old icon shrinks away up to 1, the new one is built once 1 is passed and grows back.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CameraModeView view;

    public AnimationUpdateListener(CameraModeView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        view.progress = progress;
        if (progress >= 1f && !view.animating) {
            view.animating = true;
            view.imageView.setImageBitmap(view.createIcon());
        }
        float scale = Math.abs(1f - progress);
        view.imageView.setScaleX(scale);
        view.imageView.setScaleY(scale);
    }
}
