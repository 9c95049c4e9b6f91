package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view that fades in or out and is hidden once a fade out has ended. A new fade cancels the one
 * that runs.
 */
public class AnimationOwner extends FrameLayout {
    private Animator currentAnimator;
    private boolean shown = true;

    public AnimationOwner(Context context) {
        super(context);
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        Animator previous = currentAnimator;
        currentAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, shown ? 1f : 0f).setDuration(150);
        currentAnimator.addListener(new ConditionalAnimationListener(this));
        if (previous != null) {
            previous.cancel();
        }
        setVisibility(VISIBLE);
        currentAnimator.start();
    }

    public static Animator getCurrentAnimator(AnimationOwner owner) {
        return owner.currentAnimator;
    }

    public static void onCurrentAnimationEnd(AnimationOwner owner) {
        owner.currentAnimator = null;
        owner.setVisibility(owner.shown ? VISIBLE : GONE);
    }
}
