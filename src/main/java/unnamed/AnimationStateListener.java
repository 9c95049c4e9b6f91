package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator end of a view, picked by kind. Kind 1, the camera mode icon swap: an ended or
 * cancelled swap leaves the icon at full size and no animator running; the progress stays for a
 * swap that restarts from it.
 */
public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final int kind;
    public final CameraModeView view;

    public AnimationStateListener(CameraModeView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animator = null;
        view.imageView.setScaleX(1f);
        view.imageView.setScaleY(1f);
    }
}
