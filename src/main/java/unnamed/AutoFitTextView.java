/*
 * Refits each incoming string against the view's current font metrics before passing it to the
 * base class's auto-fit setter, returning that setter's result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

public final class AutoFitTextView extends TextViewBase {
    final AutoFitHost owner;

    public AutoFitTextView(AutoFitHost host, Context context) {
        super(context);
        this.owner = host;
    }

    @Override // unnamed.TextViewBase
    public final boolean setText(CharSequence text) {
        Paint.FontMetricsInt existingMetrics = getPaint().getFontMetricsInt();
        AndroidUtilities.dp(14.0f);
        // The false flags are passed unchanged to the fitting and auto-fit helpers.
        return setAutoFitText(TextUtil.fitText(text, existingMetrics, false), false);
    }
}
