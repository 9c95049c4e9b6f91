/*
 * A frame holding one 56dp arrow image in its bottom-right corner, with a fixed blue fill and a
 * 2dp elevation.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A 56dp round floating button with its circular shadow.
 */
public class RoundButtonLayout extends FrameLayout {
    public final ImageView button;

    public RoundButtonLayout(Context context) {
        super(context);
        button = new ImageView(context);
        button.setImageResource(it.owlgram.android.R.drawable.msg_inputarrow);
        button.setBackgroundColor(0xFF4FA9E4);
        button.setElevation(AndroidUtilities.dp(2));
        // The fill and the elevation shadow are shaped by this outline, and clipping trims the
        // square background to it.
        button.setOutlineProvider(new CircleOutlineProvider56(this));
        button.setClipToOutline(true);
        addView(button, new LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(56), Gravity.RIGHT | Gravity.BOTTOM));
    }
}
