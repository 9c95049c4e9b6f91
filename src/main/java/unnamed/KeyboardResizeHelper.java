/*
 * Keeps the container's last heights and the running slide animation, and hooks a pre-draw
 * listener onto the container. animateHeightChange runs a 250 ms slide from the height difference
 * back to zero. It marks a resize as required while the slide runs and records the keyboard state
 * globally.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animates an adjust-resize container when the soft keyboard opens or closes: the container is
 * shifted back by the height change and slides into its new place. The content view keeps the
 * full window height, so a container shorter than it means the keyboard is open.
 */
public class KeyboardResizeHelper {
    private final View containerView;
    private final View contentView;
    public int previousHeight = -1;
    public int previousContentHeight;
    public int previousStartOffset;
    public ValueAnimator animator;
    public boolean isKeyboardVisible;
    public boolean animationEnabled = true;
    private boolean keyboardResizeRequired;

    public KeyboardResizeHelper(View containerView, View contentView) {
        this.containerView = containerView;
        this.contentView = contentView;
        // Registers a KeyboardPreDrawListener bound to this helper, so it is called before each
        // frame the container draws.
        containerView.getViewTreeObserver().addOnPreDrawListener(new KeyboardPreDrawListener(this));
    }

    public static View getContainerView(KeyboardResizeHelper helper) {
        return helper.containerView;
    }

    public static View getContentView(KeyboardResizeHelper helper) {
        return helper.contentView;
    }

    public static void setKeyboardResizeRequired(KeyboardResizeHelper helper, boolean required) {
        helper.keyboardResizeRequired = required;
    }

    public int getStartOffset() {
        return containerView.getTop();
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public static void animateHeightChange(KeyboardResizeHelper helper, int fromHeight, int toHeight, boolean keyboardVisible) {
        setKeyboardResizeRequired(helper, true);
        AndroidUtilities.keyboardVisible = keyboardVisible;
        // The slide starts at the old height minus the new one and eases to zero. Shrinking from
        // 1000 to 700 pixels starts at translationY 300, so the container is first drawn with its
        // bottom where it was, then moves up into place.
        helper.animator = ValueAnimator.ofFloat(fromHeight - toHeight, 0).setDuration(250);
        helper.animator.setInterpolator(Easing.DEFAULT);
        helper.animator.addUpdateListener(animation -> helper.containerView.setTranslationY((Float) animation.getAnimatedValue()));
        helper.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // On end the translation is reset and the animator cleared, so later frames see no
                // running animation and no resize pending.
                helper.containerView.setTranslationY(0);
                helper.animator = null;
                setKeyboardResizeRequired(helper, false);
            }
        });
        helper.animator.start();
    }
}
