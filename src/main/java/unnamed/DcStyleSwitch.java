/*
 * Builds a settings row where a preview fills the left side and a wrapping picker on the right
 * offers three style names. The picker starts on the stored OwlConfig.dcStyleType and reports
 * changes through a TaskDispatcher that also holds the preview. getDcStyleType turns the stored
 * value into a concrete style. The row always measures to a fixed height and draws a divider along
 * its bottom.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

public final class DcStyleSwitch extends LinearLayout {
    public static final int AUTOMATIC_STYLE;
    public final Paint strokePaint;
    public final DcSettingsLayout owner;
    public final String[] styleNames;

    public DcStyleSwitch(DcSettingsLayout frameLayout, Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        this.strokePaint = paint;
        // The array index equals the picker value, so index 0 is AUTOMATIC_STYLE and indexes 1 and
        // 2 are concrete styles.
        this.styleNames = new String[]{LocaleController.getString(R.string.Automatic, "Automatic"), "Telegram", "OwlGram"};
        this.owner = frameLayout;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(AndroidUtilities.dp(2.0f));
        View imageView = new DcStylePreview(this, context, AndroidUtilities.multiplyAlphaComponent(Theme.getColor("switchTrack"), 0.5f));
        // Width 0 with weight 1 gives the preview all the width the picker leaves; -1 is
        // MATCH_PARENT height.
        imageView.setLayoutParams(new LayoutParams(0, -1, 1.0f));
        addView(imageView);
        DcStylePicker styleDCBuble = new DcStylePicker(this, context, 1);
        styleDCBuble.setWrapping(true);
        styleDCBuble.setMinValue(0);
        styleDCBuble.refreshItems();
        // The range 0 to 2 matches the three names, and wrapping makes a scroll past 2 land on 0.
        styleDCBuble.setMaxValue(2);
        styleDCBuble.setFormatter(new FormatAction(this, 8));
        styleDCBuble.setOnValueChangedListener(new TaskDispatcher(25, this, imageView));
        styleDCBuble.setValue(OwlConfig.dcStyleType, false);
        addView(styleDCBuble, ObjectUtils2.createLinear(132, -1, 5, 21, 0, 21, 0));
    }

    static {
        AUTOMATIC_STYLE = 0;
    }

    /**
     * A stored AUTOMATIC_STYLE is resolved from the button style: buttonStyleType 5 gives 1, and
     * any other value gives 2. A non-zero stored value is returned unchanged.
     */
    public static int getDcStyleType() {
        int dcStyleType = OwlConfig.dcStyleType;
        if (dcStyleType == AUTOMATIC_STYLE) {
            if (OwlConfig.buttonStyleType == 5) {
                return 1;
            } else {
                return 2;
            }
        }
        return dcStyleType;
    }

    public final void drawDivider(Canvas canvas) {
        // Draws along the last pixel row, inset 8dp from each side.
        canvas.drawLine((float) AndroidUtilities.dp(8.0f), (float) (getMeasuredHeight() - 1), (float) (getMeasuredWidth() - AndroidUtilities.dp(8.0f)), (float) (getMeasuredHeight() - 1), Theme.dividerPaint);
    }

    public final void measureExactly(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's width but forces exactly 102dp of height, whatever the height spec
        // asks.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(102.0f), MeasureSpec.EXACTLY));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        drawDivider(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureExactly(widthMeasureSpec, heightMeasureSpec);
    }
}
