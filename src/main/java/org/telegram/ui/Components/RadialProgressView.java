/*
 * Draws a stroked 270-degree arc inside a size-by-size square centred in the view, starting at
 * angle. Each onDraw adds 6 degrees to angle and calls invalidate, so the view keeps redrawing and
 * turning without any animator.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import unnamed.AndroidUtilities;

/**
 * A spinning arc.
 */
public class RadialProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    public int size = AndroidUtilities.dp(40);
    private float angle;

    public RadialProgressView(Context context, Object resourcesProvider) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AndroidUtilities.dp(3));
        paint.setColor(0xff3a8ee6);
    }

    /** Sets the arc's size in px. */
    public void setSize(int value) {
        size = value;
        invalidate();
    }

    /** Sets the stroke width in dp. */
    public void setStrokeWidth(float value) {
        // Unlike setSize and setColor, this does not call invalidate; the new width appears on the
        // next draw, which onDraw schedules itself.
        paint.setStrokeWidth(AndroidUtilities.dp(value));
    }

    /** Sets the colour. */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 100 px wide view with size 40 gives x = 30, so the square spans 30 to 70; a
        // view narrower than size gives a negative x, and the arc extends past its edges.
        float x = (getWidth() - size) / 2f;
        float y = (getHeight() - size) / 2f;
        rect.set(x, y, x + size, y + size);
        canvas.drawArc(rect, angle, 270, false, paint);
        // The modulo keeps angle between 0 and 354, and 60 frames make one full turn.
        angle = (angle + 6) % 360;
        invalidate();
    }
}
