package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view that fades in and out. A fade started while another runs takes over; the earlier one
 * still runs to its end.
 */
public class AnimationPresenter extends FrameLayout {
    public final AnimationHolder holder = new AnimationHolder();

    public AnimationPresenter(Context context) {
        super(context);
    }

    public void fade(boolean visible) {
        Animator animator = ObjectAnimator.ofFloat(this, View.ALPHA, visible ? 1f : 0f).setDuration(200);
        animator.addListener(new AnimatorEndClearListener(this));
        AnimationHolder.setAnimator(holder, animator);
        animator.start();
    }
}
