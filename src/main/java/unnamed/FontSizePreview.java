/*
 * Font size settings preview that stacks a 19-step seek bar, covering sizes 12 to 30, above a cell
 * of sample messages, and draws the current BuildFlags.fontSize as text to the right of the bar. A
 * FontSizeBarDelegate reaches the bounds, bar and cell through the static accessors. Accessibility
 * is routed through this container rather than its children, and each width change moves the bar
 * to the stored size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ThemeHelper;
import org.telegram.ui.TextSizeSettingsScreen;

public final class FontSizePreview extends FrameLayout {

    final TextSizeSettingsScreen fragment;

    private TextPaint textPaint;
    private SizeSeekBar sizeBar;
    private final int startFontSize = 12;
    private final int endFontSize = 30;
    private PreviewMessagesCell messagesCell;
    private int lastWidth;

    public FontSizePreview(TextSizeSettingsScreen parentFragment, Context context) {
        super(context);
        fragment = parentFragment;
        setWillNotDraw(false);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(AndroidUtilities.dp(16));

        sizeBar = new SizeSeekBar(context);
        sizeBar.initialize();
        // One step per whole size: 30 - 12 + 1 = 19.
        sizeBar.setSteps(endFontSize - startFontSize + 1);
        sizeBar.delegate = new FontSizeBarDelegate(this, parentFragment);
        // The bar is hidden from accessibility here, because this container forwards its node info
        // and actions to the bar's accessibility helper.
        sizeBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The 39dp right margin leaves room for the size text that onDraw places at the measured
        // width minus 39dp.
        addView(sizeBar, LayoutHelper.createFrame(-1, 38, Gravity.TOP | Gravity.LEFT, 5, 5, 39, 0));

        messagesCell = new PreviewMessagesCell(context,  TextSizeSettingsScreen.parentLayoutOf(parentFragment), 0);
        messagesCell.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        // Top margin 53 places the messages below the 38dp bar and its 5dp top margin.
        addView(messagesCell, LayoutHelper.createFrame(-1, -2, Gravity.TOP | Gravity.LEFT, 0, 53, 0, 0));
    }

    // Accessors used by the seek bar delegate
    public static int getEndFontSize(FontSizePreview preview) {
        return preview.endFontSize;
    }

    public static PreviewMessagesCell getMessagesCell(FontSizePreview preview) {
        return preview.messagesCell;
    }

    public static SizeSeekBar getSizeBar(FontSizePreview preview) {
        return preview.sizeBar;
    }

    public static int getStartFontSize(FontSizePreview preview) {
        return preview.startFontSize;
    }

    @Override
    public void invalidate() {
        // Also invalidates both children, so a size change repaints the bar and the sample
        // messages together.
        super.invalidate();
        messagesCell.invalidate();
        sizeBar.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        textPaint.setColor(ThemeHelper.getColor("windowBackgroundWhiteValueText"));
        // Reads the global size on every draw, so the number follows the value without any cached
        // field.
        canvas.drawText("" + BuildFlags.fontSize, getMeasuredWidth() - AndroidUtilities.dp(39), AndroidUtilities.dp(28), textPaint);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        sizeBar.getSeekBarAccessibility().onInitializeAccessibilityNodeInfo(this, info);
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        // The bar's helper is tried only when the default handling returns false.
        return super.performAccessibilityAction(action, arguments) || sizeBar.getSeekBarAccessibility().performAccessibilityAction(this, action, arguments);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Runs only when the width changes, so later measures don't move the bar back while the
        // user drags it. For example, size 16 maps to (16 - 12) / 18, about 0.222.
        if (lastWidth != width) {
            sizeBar.setProgress(
                (BuildFlags.fontSize - startFontSize) / (float) (endFontSize - startFontSize), false);
            lastWidth = width;
        }
    }
}
