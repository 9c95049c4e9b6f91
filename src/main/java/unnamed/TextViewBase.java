/*
 * Draws one line of text, scaled down evenly when its natural width exceeds the view's. Its height
 * is always the line height of its 16 dp paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

/**
 * A one-line text view that shrinks its text to fit its width.
 */
public class TextViewBase extends View {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence text;

    public TextViewBase(Context context) {
        super(context);
        paint.setTextSize(AndroidUtilities.dp(16));
    }

    public TextPaint getPaint() {
        return paint;
    }

    public CharSequence getText() {
        return text;
    }

    /** Answers whether the text changed. */
    public boolean setText(CharSequence value) {
        return setAutoFitText(value, false);
    }

    public boolean setAutoFitText(CharSequence value, boolean force) {
        // Equal non-null text returns early with no redraw. Null text or force always stores the
        // value and invalidates.
        if (!force && value != null && TextUtils.equals(value, text)) {
            return false;
        }
        text = value;
        invalidate();
        return true;
    }

    /** The scale that makes the text fit the width. */
    public float getFitScale() {
        float width = text == null ? 0 : Layout.getDesiredWidth(text, paint);
        // A 250 px text in a 200 px view gives 0.8. A view with no width yet, or text that fits,
        // keeps 1.
        return width > getWidth() && getWidth() > 0 ? getWidth() / width : 1f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), fm.descent - fm.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null) {
            return;
        }
        float scale = getFitScale();
        canvas.save();
        canvas.scale(scale, scale);
        // The baseline sits at -ascent, so glyph tops start at y 0. The scale shrinks about the
        // origin, toward the top-left.
        canvas.drawText(text, 0, text.length(), 0, -paint.getFontMetricsInt().ascent, paint);
        canvas.restore();
    }
}
