package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of positions with a marker that slides to the tapped one. A position chosen while the
 * marker slides is taken once it arrives.
 */
public class PositionSelectorView extends View {
    public final int count;
    public int selectedPosition;
    public int animateToPosition;
    public boolean animationInProgress;
    private int pendingPosition = -1;
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PositionSelectorView(Context context, int count) {
        super(context);
        this.count = count;
        paint.setColor(0xff3a8ee6);
    }

    public void selectPosition(int position) {
        if (animationInProgress) {
            pendingPosition = position;
            return;
        }
        if (position == selectedPosition) {
            return;
        }
        animateToPosition = position;
        animationInProgress = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new SelectionAnimationListener(this));
        animator.start();
    }

    public static int getPendingPosition(PositionSelectorView view) {
        return view.pendingPosition;
    }

    public static void resetPendingPosition(PositionSelectorView view) {
        view.pendingPosition = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            selectPosition(Math.max(0, Math.min(count - 1, (int) (event.getX() * count / getWidth()))));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) count;
        float position = animationInProgress ? selectedPosition + (animateToPosition - selectedPosition) * progress : selectedPosition;
        canvas.drawCircle(cell * (position + 0.5f), getHeight() / 2f, Math.min(cell, getHeight()) / 3f, paint);
    }
}
