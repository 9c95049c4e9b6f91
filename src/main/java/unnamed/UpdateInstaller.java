package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** The app-update install: its result (status -1 while pending) and the dialog that shows progress. */
public final class UpdateInstaller {
    public static QueueEntry installResult;
    public static InstallProgressDialog progressDialog;

    /** The package installer reports the install's status; the progress dialog shows it. */
    public static void onInstallStatus(Activity activity, int status) {
        installResult = new QueueEntry();
        installResult.status = status;
        AndroidUtilities.runOnUIThread(new TaskRunnable2(activity, 13));
    }

    /** Tells the user that the system blocks installing from this app. */
    public static void handleBlockedInstaller(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(LocaleController.getString(it.owlgram.android.R.string.InstallationBlocked, "InstallationBlocked")).setPositiveButton(android.R.string.ok, null).show();
    }
}
