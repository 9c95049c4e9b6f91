/*
 * A LinearLayout with horizontally centered children that adds one IndicatorView at construction,
 * built from this layout and the context and laid out as 50 dp by -1 (MATCH_PARENT).
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public final class GravityLinearLayout extends LinearLayout
{
    public boolean selected = false;
    public float weight = 0.0F;

    public GravityLinearLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(new IndicatorView(this, context), ObjectUtils2.linearLayoutParams(AndroidUtilities.dp(50.0f), -1));
    }
}
