/*
 * Draws a horizontal track with a filled part and a thumb, inset 14dp on each side. Touches map to
 * a fraction of the track, and setProgress snaps it to the nearest of the configured steps. Every
 * touch event reports the snapped progress to the delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;

/**
 * Seek bar with a fixed number of steps; a touch moves the thumb to the nearest step and tells
 * the delegate the progress (0 to 1).
 */
public class SizeSeekBar extends View {
    /**
     * May be null, in which case touches still move the thumb but are reported to no one.
     */
    public FontSizeBarDelegate delegate;
    /**
     * The default of 2 allows only 0 and 1. Steps must be at least 2, because 1 makes the divisor
     * in setProgress zero.
     */
    public int steps = 2;
    public float progress;
    private Paint paint;
    private SeekBarAccessibility accessibility;

    public SizeSeekBar(Context context) {
        super(context);
    }

    /**
     * Must run before the first draw, since onDraw uses paint.
     */
    public void initialize() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accessibility = new SeekBarAccessibility(this);
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setProgress(float value, boolean animated) {
        // Rounds to the nearest step; with steps 5 and value 0.6, round(2.4) = 2, which gives 2/4
        // = 0.5.
        progress = Math.round(value * (steps - 1)) / (float) (steps - 1);
        invalidate();
    }

    public SeekBarAccessibility getSeekBarAccessibility() {
        return accessibility;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The track is the width minus 14dp on each side. The touch x is shifted by the left
        // inset, divided by the track width and clamped to 0..1. For example, with a width of
        // 228dp the track is 200dp, and a touch at 114dp gives 0.5.
        int width = getMeasuredWidth() - AndroidUtilities.dp(28);
        setProgress(Math.max(0, Math.min(1, (event.getX() - AndroidUtilities.dp(14)) / width)), false);
        if (delegate != null) {
            // The first argument is true only on ACTION_UP, which lets the delegate tell the end
            // of a drag from the moves before it.
            delegate.onSeekBarDrag(event.getAction() == MotionEvent.ACTION_UP, progress);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getMeasuredHeight() / 2f;
        float left = AndroidUtilities.dp(14);
        // The thumb's x uses the same inset and track width as the touch mapping, so the thumb
        // lands where the finger maps.
        float x = left + (getMeasuredWidth() - AndroidUtilities.dp(28)) * progress;
        paint.setColor(Theme.getColor("switchTrack"));
        canvas.drawRect(left, y - AndroidUtilities.dp(1), getMeasuredWidth() - left, y + AndroidUtilities.dp(1), paint);
        paint.setColor(Theme.getColor("windowBackgroundWhiteValueText"));
        // Paints the filled part over the full track, then the 7dp thumb in the same color.
        canvas.drawRect(left, y - AndroidUtilities.dp(1), x, y + AndroidUtilities.dp(1), paint);
        canvas.drawCircle(x, y, AndroidUtilities.dp(7), paint);
    }
}
