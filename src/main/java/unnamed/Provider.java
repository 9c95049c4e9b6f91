package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import it.owlgram.android.R;

/** The progress dialog shown while a request runs. */
public class Provider extends AlertDialog {
    public Provider(Context context) {
        super(context);
        setMessage(LocaleController.getString(R.string.Loading));
        setCancelable(false);
    }
}
