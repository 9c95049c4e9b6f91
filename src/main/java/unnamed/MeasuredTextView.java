/*
 * TextView whose height is capped at 100dp, while its width is measured from the parent's own
 * spec.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class MeasuredTextView extends TextView {
    final ActionHost actionHost;
    final org.telegram.ui.ActionHostContent owner;

    public MeasuredTextView(org.telegram.ui.ActionHostContent content, Context context, ActionHost actionHost) {
        super(context);
        this.owner = content;
        this.actionHost = actionHost;
    }

    @Override // android.widget.TextView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so the text may be shorter than 100dp but
        // never taller, and the parent's height spec is replaced.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(100.0f), Integer.MIN_VALUE));
    }
}
