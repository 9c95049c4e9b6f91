package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A sheet shown from the bottom of a screen; dismiss() closes it. */
public class BottomSheet extends Dialog {
    public BottomSheet(Context context) {
        super(context);
    }
}
