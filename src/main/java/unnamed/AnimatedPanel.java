package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A panel that springs open and closed: the primary value slides it, the secondary fades it.
 */
public class AnimatedPanel extends FrameLayout {
    public final FloatAnimation slideAnimation = new FloatAnimation(0).addUpdateListener(new FloatApplyCallback(this, 0));
    public final FloatAnimation fadeAnimation = new FloatAnimation(0).addUpdateListener(new FloatApplyCallback(this, 1));

    public AnimatedPanel(Context context) {
        super(context);
        setBackgroundColor(0xFFFFFFFF);
        applyPrimaryValue(this, 0);
        applySecondaryValue(this, 0);
    }

    public void setOpen(boolean open) {
        slideAnimation.animateToFinalPosition(open ? 1 : 0);
        fadeAnimation.animateToFinalPosition(open ? 1 : 0);
    }

    public static void applyPrimaryValue(AnimatedPanel panel, float value) {
        panel.setTranslationY(AndroidUtilities.dp(100) * (1 - value));
    }

    public static void applySecondaryValue(AnimatedPanel panel, float value) {
        panel.setAlpha(Math.max(0, Math.min(1, value)));
    }
}
