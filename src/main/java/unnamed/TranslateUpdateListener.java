/*
 * Per-frame update that slides a bubble view vertically from its starting translation toward the
 * vertical centre of the container area between the blur top and bottom offsets.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BlurredListScreen owner;
    public final BubbleView view;
    public final float startTranslation;

    public TranslateUpdateListener(BlurredListScreen owner, BubbleView view, float startTranslation) {
        this.owner = owner;
        this.view = view;
        this.startTranslation = startTranslation;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        BlurredListScreen screen = this.owner;
        // Offset from the blur top that centres the view: half of (container height minus the top
        // and bottom offsets), minus half the view height. Example: container 1000, top 100,
        // bottom 200 and view 100 give 350 - 50 = 300.
        float measuredHeight = ((((float) BlurredListScreen.getContainerView(screen).getMeasuredHeight()) - ((float) BlurredListScreen.getContentLayout(screen).getBlurTopOffset()) - ((float) BlurredListScreen.getContentLayout(screen).blurredViewBottomOffset)) / 2.0f) - (((float) this.view.getMeasuredHeight()) / 2.0f);
        float targetTop = ((float) BlurredListScreen.getContentLayout(screen).getBlurTopOffset()) + measuredHeight;
        float start = this.startTranslation;
        float remaining = 1.0f - floatValue;
        // Only a view whose top lies below the target moves up, by the difference. Otherwise the
        // end translation is 0.
        float top = ((float) this.view.getTop()) > targetTop ? targetTop - ((float) this.view.getTop()) : 0.0f;
        // Linear blend between the two translations: fraction 0 keeps startTranslation and
        // fraction 1 gives the end translation.
        this.view.setTranslationY((start * remaining) + ((top) * floatValue));
    }
}
