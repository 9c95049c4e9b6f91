/*
 * Gives a view a rounded-rectangle outline inset 1dp on every side of its measured size, with 6dp
 * corners.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutline extends ViewOutlineProvider {
    final OutlinedView outer;
    public RoundRectOutline(OutlinedView outerView) {
        super();
        this.outer = outerView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(AndroidUtilities.dp(1.0f), AndroidUtilities.dp(1.0f), view.getMeasuredWidth() - AndroidUtilities.dp(1.0f), view.getMeasuredHeight() - AndroidUtilities.dp(1.0f), (float) AndroidUtilities.dp(6.0f));
    }
}
