package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * A panel that opens to the height of its content and closes to nothing; it is hidden when
 * closed.
 */
public class AnimatedPanel extends FrameLayout {
    private float progress;
    private ValueAnimator animator;

    public AnimatedPanel(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setExpanded(boolean expanded) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, expanded ? 1f : 0f).setDuration(250);
        animator.addUpdateListener(new AnimatorUpdateAdapter(this, expanded ? 0 : 1));
        animator.start();
    }

    public static void onExpandUpdate(AnimatedPanel panel, ValueAnimator animator) {
        panel.setVisibility(VISIBLE);
        panel.progress = (float) animator.getAnimatedValue();
        panel.requestLayout();
    }

    public static void onCollapseUpdate(AnimatedPanel panel, ValueAnimator animator) {
        panel.progress = (float) animator.getAnimatedValue();
        if (panel.progress == 0f) {
            panel.setVisibility(GONE);
        }
        panel.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * progress));
    }
}
