package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import unnamed.AndroidUtilities;

/**
 * Settings row with a title and a colour dot at its end; colorsToSave are the colours that a
 * colour-choice dialog offers, in order.
 */
public class TextColorCell extends TextView {
    public static final int[] colorsToSave = {0xffff0000, 0xffff8e01, 0xffffff00, 0xff00ff00, 0xff00ffff, 0xff0000ff, 0xffff00ff, 0xffffffff};
    private final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentColor;

    public TextColorCell(Context context) {
        super(context);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(14), AndroidUtilities.dp(21), AndroidUtilities.dp(14));
    }

    public void setTextAndColor(CharSequence text, int color) {
        setText(text);
        currentColor = color;
        colorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getMeasuredWidth() - AndroidUtilities.dp(31), getMeasuredHeight() / 2f, AndroidUtilities.dp(10), colorPaint);
    }
}
