/*
 * setValues starts one 300 ms animator per value, from each bar's current animatedValue to its new
 * one. The animators change the bars through ViewAnimatorListener. onDraw sizes every bar against
 * a cached maximum.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * Bars that grow or shrink to new values; the bars are scaled to the largest value shown.
 */
public class AnimatedItemsView extends View {
    public final ArrayList<AnimatedItem> items = new ArrayList<>();
    public boolean needsUpdate;
    private float maxValue;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedItemsView(Context context) {
        super(context);
        paint.setColor(0xff4caf50);
    }

    public void setValues(float[] values) {
        // The list only grows; bars past values.length keep their last value and are still drawn.
        while (items.size() < values.length) {
            items.add(new AnimatedItem());
        }
        for (int i = 0; i < values.length; i++) {
            AnimatedItem item = items.get(i);
            ValueAnimator animator = ValueAnimator.ofFloat(item.animatedValue, values[i]).setDuration(300);
            // The last argument is 1 when the bar shrinks and 0 when it grows or stays the same.
            animator.addUpdateListener(new ViewAnimatorListener(this, item, values[i] < item.animatedValue ? 1 : 0));
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // maxValue is recomputed only when needsUpdate is set; otherwise the cached maximum from
        // an earlier frame is used.
        if (needsUpdate) {
            maxValue = 0;
            for (AnimatedItem item : items) {
                maxValue = Math.max(maxValue, item.animatedValue);
            }
            needsUpdate = false;
        }
        // With no bars, or with every value at or below 0, nothing is drawn, which also avoids
        // dividing by zero.
        if (maxValue <= 0 || items.isEmpty()) {
            return;
        }
        float width = getWidth() / (float) items.size();
        for (int i = 0; i < items.size(); i++) {
            // Example: a 400 px tall view with values 2 and 4 gives a maximum of 4, so the bars
            // are 200 and 400 px tall; each bar is inset 2 px at both sides.
            float height = getHeight() * items.get(i).animatedValue / maxValue;
            canvas.drawRect(width * i + 2, getHeight() - height, width * (i + 1) - 2, getHeight(), paint);
        }
    }
}
