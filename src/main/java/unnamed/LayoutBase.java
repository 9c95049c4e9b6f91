package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame of a screen header or a cell.
 */
public class LayoutBase extends FrameLayout {
    public LayoutBase(Context context) {
        super(context);
    }
}
