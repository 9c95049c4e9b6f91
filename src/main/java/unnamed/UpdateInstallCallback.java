/*
 * Keeps an update screen's controls in step with the APK and playback state. refreshInstallState
 * recomputes the container, the action button's enabled state and label, and which detail view
 * shows. onSampleProgress forwards progress to the detail cell when one exists.
 */
package unnamed;

import android.view.View;

import it.owlgram.android.R;

public final class UpdateInstallCallback implements DetailListener {
    public final UpdateHolder owner;

    public UpdateInstallCallback(UpdateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void refreshInstallState() {
        if (!EnvironmentUtil.isActive()) {
            // The container is refreshed only while EnvironmentUtil.isActive() is false, and it is
            // passed whether the APK is still not ready.
            owner.container.update(null, !ApkStatus.isReady());
        }

        // The button is disabled once the APK is ready, and also while SoundManager.lastCode is 1 or
        // 2.
        owner.actionCell.setButtonEnabled(!ApkStatus.isReady() && !(SoundManager.lastCode == 2 || SoundManager.lastCode == 1));
        // Only code 11 changes the label; other codes keep whatever text it had before.
        if (SoundManager.lastCode == 11) {
            owner.actionCell.actionText.setText(LocaleController.getString(R.string.InstallUpdate, "InstallUpdate"));
        }
        if (owner.detailCell != null) {
            // The progress view is hidden in both branches, so only the ready and default views
            // switch.
            if (ApkStatus.isReady()) {
                owner.detailCell.defaultView.setVisibility(View.GONE);
                owner.detailCell.readyView.setVisibility(View.VISIBLE);
                owner.detailCell.progressView.setVisibility(View.GONE);
            } else {
                owner.detailCell.defaultView.setVisibility(View.VISIBLE);
                owner.detailCell.readyView.setVisibility(View.GONE);
                owner.detailCell.progressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSampleProgress(long seconds, int offset, long minutes) {
        if (owner.detailCell != null) {
            owner.detailCell.setProgress(seconds, offset, minutes);
        }
    }

    @Override
    public void release() {}
}
