/*
 * TextView whose behavior depends on the mode given at construction. In mode 0, new text goes
 * through TextUtil.fitText with the current font metrics before it is set. In mode 1, touches are
 * handled only while the parent layout's overlay view is opaque. Other modes behave as a plain
 * TextView. Mode 1 needs the layout to be a Container, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SwitchableTextView extends TextView {
    public final int mode;
    public final FrameLayout layout;

    public SwitchableTextView(FrameLayout layout, Context context, int val) {
        super(context);
        this.layout = layout;
        mode = val;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (mode) {
            // Example: alpha 0.9995 is within the 0.001 tolerance of 1, so the touch is handled;
            // alpha 0.99 returns false, and the touch is not consumed.
            case 1:
                // Touches are ignored until the overlay is fully opaque.
                return (Math.abs(((Container) layout).overlayView.getAlpha() - 1F) > 0.001F ? false : super.onTouchEvent(event));
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public final void setText(CharSequence cs, TextView.BufferType type) {
        switch (mode) {
            case 0:
                Paint.FontMetricsInt fm = getPaint().getFontMetricsInt();
                AndroidUtilities.dp(14.0F);
                // TextView routes its other setText overloads through this one, so all text set in
                // mode 0 gets fitted.
                super.setText(TextUtil.fitText(cs, fm, false), type);
                return;
            default:
                super.setText(cs, type);
        }
    }
}
