/*
 * Centres its text over a fixed opaque background and text colour; BlurredListScreen adds it as
 * the empty-list bubble.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The empty-list bubble.
 */
public class BubbleView extends TextView {
    public BubbleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE8EEF3);
        setTextColor(0xFF222222);
    }
}
