/*
 * Two separate motions. setOpen sends the same target to two FloatAnimations, and their
 * FloatApplyCallbacks (kinds 0 and 1) move and fade the panel. setExpanded drives a ValueAnimator
 * over progress, which onMeasure uses to scale the measured height.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * A panel that springs open and closed (the primary value slides it, the secondary fades it), or
 * opens to the height of its content and closes to nothing, hidden when closed.
 */
public class AnimatedPanel extends FrameLayout {
    public final FloatAnimation slideAnimation = new FloatAnimation(0).addUpdateListener(new FloatApplyCallback(this, 0));
    public final FloatAnimation fadeAnimation = new FloatAnimation(0).addUpdateListener(new FloatApplyCallback(this, 1));
    private float progress = 1f;
    private ValueAnimator animator;

    public AnimatedPanel(Context context) {
        super(context);
        setBackgroundColor(0xFFFFFFFF);
        // Applying 0 to both values at the start leaves the panel 100 dp down and fully
        // transparent until it is opened.
        applyPrimaryValue(this, 0);
        applySecondaryValue(this, 0);
    }

    public void setOpen(boolean open) {
        slideAnimation.animateToFinalPosition(open ? 1 : 0);
        fadeAnimation.animateToFinalPosition(open ? 1 : 0);
    }

    public static void applyPrimaryValue(AnimatedPanel panel, float value) {
        // A value of 1 gives no offset and 0 gives the full 100 dp. For example, 0.25 gives 75 dp.
        panel.setTranslationY(AndroidUtilities.dp(100) * (1 - value));
    }

    public static void applySecondaryValue(AnimatedPanel panel, float value) {
        // The value is clamped to 0..1 because alpha has no meaning outside that range; a value of
        // 1.1 gives 1.
        panel.setAlpha(Math.max(0, Math.min(1, value)));
    }

    public void setExpanded(boolean expanded) {
        if (animator != null) {
            animator.cancel();
        }
        // A panel that is not VISIBLE starts from 0 rather than from its stale progress, so it
        // always opens from nothing.
        animator = ValueAnimator.ofFloat(getVisibility() == VISIBLE ? progress : 0f, expanded ? 1f : 0f).setDuration(250);
        animator.addUpdateListener(new AnimatorUpdateAdapter(this, expanded ? 0 : 1));
        animator.start();
    }

    public static void onExpandUpdate(AnimatedPanel panel, ValueAnimator animator) {
        // Made visible on every frame, so a panel that was GONE shows from the first frame.
        panel.setVisibility(VISIBLE);
        panel.progress = (float) animator.getAnimatedValue();
        panel.requestLayout();
    }

    public static void onCollapseUpdate(AnimatedPanel panel, ValueAnimator animator) {
        panel.progress = (float) animator.getAnimatedValue();
        // The panel is hidden only at exactly 0, the collapse animator's final value.
        if (panel.progress == 0f) {
            panel.setVisibility(GONE);
        }
        panel.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children are measured at full size and only the panel's own height is scaled. For
        // example, 300 px of content at progress 0.5 gives 150 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * progress));
    }
}
