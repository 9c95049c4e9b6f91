/*
 * Builds a white frame raised by 2dp, and RoundRectOutline gives the outline that the elevation
 * shadow follows.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A card with a rounded shadow outline.
 */
public class OutlinedView extends FrameLayout {
    public OutlinedView(Context context) {
        super(context);
        setBackgroundColor(0xFFFFFFFF);
        setElevation(AndroidUtilities.dp(2));
        setOutlineProvider(new RoundRectOutline(this));
    }
}
