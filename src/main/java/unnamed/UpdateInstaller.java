/*
 * Installs a downloaded APK through the system PackageInstaller while a progress dialog spins.
 * install streams the file into a new session, registers a broadcast receiver for the session's
 * status, and commits with a PendingIntent aimed at that receiver. Every outcome, including an
 * IOException while writing, ends in onInstallStatus, which stores the status in the static
 * installResult and posts a UI task to show it. installResult and progressDialog are static, so a
 * second install replaces both.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The app-update install: its result and the dialog that shows progress. */
public final class UpdateInstaller {
    /**
     * Replaced by each onInstallStatus call; null until the first status arrives.
     */
    public static QueueEntry installResult;
    public static InstallProgressDialog progressDialog;
    private static final String ACTION_STATUS = "unnamed.UPDATE_INSTALL_STATUS";

    /**
     * Shows the progress dialog and hands the package to the system's package installer; its status
     * (a failure when it names none) comes back to onInstallStatus.
     */
    public static void install(Activity activity, File apk) {
        progressDialog = new InstallProgressDialog(activity);
        progressDialog.titleView.setText(LocaleController.getString(it.owlgram.android.R.string.InstallUpdate, "InstallUpdate"));
        progressDialog.statusIcon.start();
        progressDialog.show();
        PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
        // Stays -1 when createSession itself throws, so the catch abandons only a session that was
        // actually created.
        int id = -1;
        try {
            id = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(id)) {
                // The whole file length is declared up front; the copy loop ends when read returns
                // -1 at end of stream.
                try (OutputStream out = session.openWrite(apk.getName(), 0, apk.length()); InputStream in = new FileInputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                    }
                }
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                            // The system asks the user to confirm; the final status follows.
                            activity.startActivity((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT));
                            return;
                        }
                        // Unregistered only on a final status, because after
                        // STATUS_PENDING_USER_ACTION the same receiver still waits for the result
                        // of the user's confirmation.
                        activity.getApplicationContext().unregisterReceiver(this);
                        onInstallStatus(activity, status);
                    }
                };
                // From API 33 a runtime receiver must declare whether it is exported; older
                // releases guard it with a permission named after the package instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.getApplicationContext().registerReceiver(receiver, new IntentFilter(ACTION_STATUS), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    activity.getApplicationContext().registerReceiver(receiver, new IntentFilter(ACTION_STATUS), activity.getPackageName() + ".INSTALL_STATUS", null);
                }
                // setPackage keeps the status broadcast inside this app. FLAG_MUTABLE lets the
                // installer add EXTRA_STATUS to it, and using the session id as request code keeps
                // PendingIntents of different sessions apart.
                Intent status = new Intent(ACTION_STATUS).setPackage(activity.getPackageName());
                session.commit(PendingIntent.getBroadcast(activity, id, status, PendingIntent.FLAG_MUTABLE).getIntentSender());
            }
        } catch (IOException e) {
            if (id != -1) {
                installer.abandonSession(id);
            }
            // A failed write or commit goes through the same result handling as a status from the
            // system.
            onInstallStatus(activity, PackageInstaller.STATUS_FAILURE);
        }
    }

    /** The package installer reports the install's status; the progress dialog shows it. */
    public static void onInstallStatus(Activity activity, int status) {
        installResult = new QueueEntry();
        installResult.status = status;
        // The dialog update is posted to the UI thread, whichever thread reported the status.
        AndroidUtilities.runOnUIThread(new TaskRunnable2(activity, 13));
    }

    /** Tells the user that the system blocks installing from this app. */
    public static void handleBlockedInstaller(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(LocaleController.getString(it.owlgram.android.R.string.InstallationBlocked, "InstallationBlocked")).setPositiveButton(android.R.string.ok, null).show();
    }
}
