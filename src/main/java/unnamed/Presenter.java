package unnamed;

import android.app.Dialog;

/** Shows a screen's dialogs. */
public interface Presenter {
    Dialog showDialog(Dialog dialog);
}
