package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that closes itself after a time.
 */
public class TimedDialog extends Dialog {
    public TimedDialog(Context context) {
        super(context);
    }

    public void showFor(long duration) {
        show();
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 21), duration);
    }
}
