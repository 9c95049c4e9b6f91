/*
 * A centred hint with opaque white text on an opaque dark grey background.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A floating hint above a screen's content.
 */
public class FloatingView extends TextView {
    public FloatingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF333333);
        setTextColor(0xFFFFFFFF);
    }
}
