/*
 * Custom view that draws a thin divider along its bottom edge. The line is inset 20dp from the
 * leading side, and the inset moves to the right side in right-to-left layouts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class DividerLineView extends View {
    final PaymentFormFragment fragment;

    public DividerLineView(PaymentFormFragment paymentFormFragment, Context context) {
        super(context);
        this.fragment = paymentFormFragment;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // y is the measured height minus 1, so the line sits on the last pixel row; for example, a
        // height of 48 gives y 47.
        canvas.drawLine(LocaleController.isRTL ? 0 : AndroidUtilities.dp(20.0f), getMeasuredHeight() - 1, getMeasuredWidth() - (LocaleController.isRTL ? AndroidUtilities.dp(20.0f) : 0), getMeasuredHeight() - 1, org.telegram.ui.ActionBar.Theme.dividerPaint);
    }
}
