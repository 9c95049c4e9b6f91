/*
 * Fills a bar horizontally in proportion to progress. animateTo replaces any running animator with
 * a new 200 ms one, which updates progress through an AnimationProgressListener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A bar that fills to its progress, animating towards each new value.
 */
public class AnimationTarget extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;
    public ValueAnimator animator;

    public AnimationTarget(Context context) {
        super(context);
        paint.setColor(0xFF4FA9E4);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void animateTo(float value) {
        // The running animator is cancelled first, so two animators never write progress at once.
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the progress shown now, so the bar does not jump back when it
        // is retargeted mid-way.
        animator = ValueAnimator.ofFloat(progress, value);
        animator.addUpdateListener(new AnimationProgressListener(this));
        animator.setDuration(200);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, progress 0.25 on a 400 px wide view fills 100 px; 0 draws nothing.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
