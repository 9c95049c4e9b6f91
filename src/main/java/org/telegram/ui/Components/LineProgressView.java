/*
 * Draws a rectangle from the left edge whose width is the view width times progress, so 0 draws
 * nothing and 1 fills the view. setProgress animates from the current progress to the target over
 * 200 ms, and each frame goes through setProgressNow, which stores the value and redraws. The
 * animator is kept in a field that two static methods can read or clear.
 */
package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;

import unnamed.ValueAnimatorEndListener;

/**
 * A progress line that moves to a new value with an animation.
 */
public class LineProgressView extends View {
    /**
     * setProgressNow writes this on every frame, and the next setProgress starts from whatever
     * value is here.
     */
    public float progress;
    private ValueAnimator animator;
    private final Paint paint = new Paint();

    public LineProgressView(Context context) {
        super(context);
        paint.setColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
    }

    public void setProgress(float value) {
        if (animator != null) {
            // Cancelling first stops the old animator from writing frames that would fight the new
            // one.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, value).setDuration(200);
        animator.addUpdateListener(animation -> setProgressNow((float) animation.getAnimatedValue()));
        animator.addListener(new ValueAnimatorEndListener(this));
        animator.start();
    }

    public void setProgressNow(float value) {
        progress = value;
        invalidate();
    }

    public static ValueAnimator getAnimator(LineProgressView view) {
        return view.animator;
    }

    public static void clearAnimator(LineProgressView view) {
        view.animator = null;
    }

    /**
     * True from the first setProgress until clearAnimator sets the field to null; cancel by itself
     * does not clear it.
     */
    public boolean isAnimating() {
        return animator != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
