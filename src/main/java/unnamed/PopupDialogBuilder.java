package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** Alert dialog builder that remembers the dialog it created, so that it can be dismissed. */
public class PopupDialogBuilder extends AlertDialog.Builder {
    private AlertDialog dialog;

    public PopupDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        return dialog = super.create();
    }

    public Runnable getDismissRunnable() {
        return () -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        };
    }
}
