/*
 * createView builds the status line, details and button. It creates an UpdateInstallCallback and
 * refreshes the install state from it. It then calls FieldWriterHelper with this screen and
 * registers for the update state and progress notifications. onSuccess and onError switch to the
 * UI thread, remember any newer release with its notes, and update the status line. Notifications
 * are forwarded to the listener, and onFragmentDestroy unregisters both and releases it.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

import it.owlgram.android.R;
import it.owlgram.android.magic.OWLENC;

/**
 * App update screen: the update's status, its download progress and the download/install button.
 * It asks the update server for a newer release when it opens, and follows the update state that
 * SoundManager publishes.
 */
public class UpdateHolder extends BaseFragment implements NotificationObserver, UpdateCallback {
    /** Status line of the update: what the check found (the tag), or "ready to install" once the package is on disk. */
    public static class Container extends TextView {
        public Container(Context context) {
            super(context);
        }

        /**
         * The tag keeps the last text given, so a later call with null shows the same text again.
         */
        public void update(Object info, boolean animated) {
            if (info != null) {
                setTag(info);
            }
            // The ready text wins over the tag, and the tag over "checking". For example, tag "No
            // update found" with the package on disk shows UpdateReady.
            setText(ApkStatus.isReady() ? LocaleController.getString(R.string.UpdateReady, "UpdateReady") : getTag() != null ? getTag().toString() : LocaleController.getString(R.string.CheckingForUpdates, "CheckingForUpdates"));
            if (animated) {
                // Each animated update fades the line in from transparent over 150 ms.
                ObjectAnimator.ofFloat(this, ALPHA, 0.0f, 1.0f).setDuration(150).start();
            }
        }
    }

    /** The download/install button with its text. */
    public static class ActionCell extends LinearLayout {
        public final Button actionText;

        public ActionCell(Context context) {
            super(context);
            actionText = new Button(context);
            actionText.setText(LocaleController.getString(R.string.DownloadUpdate, "DownloadUpdate"));
            addView(actionText);
        }

        public void setButtonEnabled(boolean enabled) {
            actionText.setEnabled(enabled);
        }
    }

    /** Details: the default text, the ready text, or the download progress. */
    public static class DetailCell extends LinearLayout {
        public final TextView defaultView;
        public final TextView readyView;
        public final ProgressBar progressView;

        public DetailCell(Context context) {
            super(context);
            setOrientation(VERTICAL);
            defaultView = new TextView(context);
            defaultView.setText(LocaleController.getString(R.string.UpdateDetails, "UpdateDetails"));
            readyView = new TextView(context);
            readyView.setText(LocaleController.getString(R.string.UpdateReady, "UpdateReady"));
            // Only the default text shows until progress or readiness is reported.
            readyView.setVisibility(GONE);
            // Horizontal style gives a determinate bar whose default maximum is 100, so percent
            // maps directly onto it.
            progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressView.setVisibility(GONE);
            addView(defaultView);
            addView(readyView);
            addView(progressView);
        }

        /**
         * Only percent moves the bar. Switching to progress hides both texts.
         */
        public void setProgress(long loaded, int percent, long total) {
            defaultView.setVisibility(GONE);
            readyView.setVisibility(GONE);
            progressView.setVisibility(VISIBLE);
            progressView.setProgress(percent);
        }
    }

    public Container container;
    public ActionCell actionCell;
    public DetailCell detailCell;
    /**
     * Null until createView runs, which is why onFragmentDestroy checks it.
     */
    public DetailListener listener;
    /** The newer release that the check found, or null. */
    public OWLENC.UpdateAvailable available;
    /**
     * Release notes from the last successful check, passed to UpdateSheet with the release.
     */
    private String notes;

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        actionBar.setTitle(LocaleController.getString(R.string.AppUpdate, "AppUpdate"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        container = new Container(context);
        actionCell = new ActionCell(context);
        detailCell = new DetailCell(context);
        layout.addView(container);
        layout.addView(detailCell);
        layout.addView(actionCell);
        listener = new UpdateInstallCallback(this);
        // Shows the current install state at once, before any notification arrives.
        listener.refreshInstallState();
        actionCell.actionText.setOnClickListener(v -> {
            // The button does nothing until a check has found a newer release.
            if (available != null) {
                // Requires the parent activity to be a LaunchActivity, otherwise the cast throws
                // ClassCastException.
                showDialog(new UpdateSheet((LaunchActivity) getParentActivity(), available, notes));
            }
        });
        new FieldWriterHelper(this).onUpdateAvailable(new ProgressEvent());
        // Registered after listener exists, since each notification is forwarded to it.
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.appUpdateStateChanged);
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.appUpdateProgress);
        fragmentView = layout;
        return fragmentView;
    }

    @Override
    public void onChanged() {
    }

    @Override
    public void onSuccess(UpdateResult result) {
        // UpdateCheckThread calls its callback on its own thread, so view work is moved to the UI
        // thread.
        AndroidUtilities.runOnUIThread(() -> {
            // A version of 0 is read as "no newer release", so available and notes keep their
            // previous values.
            if (result.version != 0) {
                available = new OWLENC.UpdateAvailable();
                available.version = result.version;
                available.fileLink = result.fileLink;
                notes = result.notes;
            }
            // Example: version 1234 shows UpdateAvailable formatted with 1234, while version 0
            // shows NoUpdateFound; both fade in.
            container.update(result.version != 0 ? LocaleController.formatString("UpdateAvailable", R.string.UpdateAvailable, result.version) : LocaleController.getString(R.string.NoUpdateFound, "NoUpdateFound"), true);
        });
    }

    @Override
    public void onError(Exception e) {
        // Posted to the UI thread for the same reason as onSuccess.
        AndroidUtilities.runOnUIThread(() -> container.update(LocaleController.getString(R.string.UpdateCheckFailed, "UpdateCheckFailed"), true));
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.appUpdateStateChanged) {
            listener.refreshInstallState();
        } else if (id == NotificationCenter.appUpdateProgress) {
            // Expects args as loaded bytes, percent and total bytes, in that order and with those
            // boxed types, otherwise a ClassCastException is thrown.
            listener.onSampleProgress((Long) args[0], (Integer) args[1], (Long) args[2]);
        }
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Both registrations are removed so that notifications stop reaching a destroyed screen.
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.appUpdateStateChanged);
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.appUpdateProgress);
        // listener is null when createView never ran.
        if (listener != null) {
            listener.release();
        }
    }
}
