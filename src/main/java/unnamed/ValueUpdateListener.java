/*
 * Applies each frame of a ValueAnimator to one of two animations, picked by the constructor used.
 * Kind 0 passes the stored container, reference, range and transition to
 * AnimatedContainer.onAnimationStep. Kind 1 scrolls a horizontal tab strip and moves selection
 * from one tab to another.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.telegram.ui.ReplyScreen;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final FrameLayout target;
    public final float start;
    public final float end;
    /**
     * These two slots hold different types depending on kind: an AtomicReference and a
     * TransitionState for 0, or the outgoing and incoming tabs for 1.
     */
    public final Object first;
    public final Object second;

    public ValueUpdateListener(AnimatedContainer container, AtomicReference atomicReference, float start, float end, TransitionState transition) {
        this.kind = 0;
        this.target = container;
        this.first = atomicReference;
        this.start = start;
        this.end = end;
        this.second = transition;
    }

    public ValueUpdateListener(HorizontalScrollView horizontalScrollView, float start, float end, TabView fromTab, TabView toTab) {
        this.kind = 1;
        this.target = horizontalScrollView;
        this.start = start;
        this.end = end;
        this.first = fromTab;
        this.second = toTab;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                AnimatedContainer.onAnimationStep((AnimatedContainer) this.target, (AtomicReference) this.first, this.start, this.end, (TransitionState) this.second, valueAnimator);
                return;
            default:
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) this.target;
                TabView fromTab = (TabView) this.first;
                TabView toTab = (TabView) this.second;
                Pattern pattern = ReplyScreen.publicMsgUrlPattern;
                // The animator must produce Float values, or this cast throws.
                float progress = (Float) valueAnimator.getAnimatedValue();
                float endValue = this.end;
                float startValue = this.start;
                horizontalScrollView.setScrollX((int) MathUtil.interpolate(endValue, startValue, progress, startValue));
                // The two tabs get complementary progress that sums to 1, so at 0.25 the old tab
                // shows 0.75 selected and the new one 0.25.
                fromTab.setSelectedProgress(1.0f - progress);
                toTab.setSelectedProgress(progress);
                return;
        }
    }
}
