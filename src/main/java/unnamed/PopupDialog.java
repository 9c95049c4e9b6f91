package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A choice dialog. */
public class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        super(context);
    }
}
