/*
 * Draws one selectable colour as a fixed 40dp square: a filled circle that, while checked, shrinks
 * and gets a ring of the same colour; setChecked stores the flag and redraws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One colour of a colour-choice dialog: a filled circle, ringed while it is checked.
 */
public class ColorOptionView extends View {
    /**
     * One paint draws both circles: onDraw switches its style between fill and stroke, and the 2dp
     * stroke width only affects the ring.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public ColorOptionView(Context context, int color) {
        super(context);
        paint.setColor(color);
        paint.setStrokeWidth(AndroidUtilities.dp(2));
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(AndroidUtilities.dp(40), AndroidUtilities.dp(40));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getMeasuredWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        // Checked gives a 12dp fill inside a 17dp ring with a gap between them; unchecked gives a
        // 15dp fill and no ring.
        canvas.drawCircle(center, center, AndroidUtilities.dp(checked ? 12 : 15), paint);
        if (checked) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(center, center, AndroidUtilities.dp(17), paint);
        }
    }
}
