package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** The app-update install: its result (status -1 while pending) and the dialog that shows progress. */
public final class UpdateInstaller {
    public static QueueEntry installResult;
    public static InstallProgressDialog progressDialog;

    /** Tells the user that the system blocks installing from this app. */
    public static void handleBlockedInstaller(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(LocaleController.getString(it.owlgram.android.R.string.InstallationBlocked, "InstallationBlocked")).setPositiveButton(android.R.string.ok, null).show();
    }
}
