/*
 * Dismiss listener that dismisses whichever dialog reported the dismiss, then clears the held
 * dialog field.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/** Holds a dialog and dismisses it. */
public class DialogWrapper implements DialogInterface.OnDismissListener {
    public Dialog dialog;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ((Dialog) dialogInterface).dismiss();
        dialog = null;
    }
}
