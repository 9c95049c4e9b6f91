package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog shown while work is in progress. */
public class ProgressAlert extends Dialog {
    public ProgressAlert(Context context) {
        super(context);
    }
}
