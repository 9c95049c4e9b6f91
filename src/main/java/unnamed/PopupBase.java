package unnamed;

import android.content.Context;

/** A popup menu dialog. */
public class PopupBase extends PopupDialog {
    public PopupBase(Context context) {
        super(context);
    }
}
