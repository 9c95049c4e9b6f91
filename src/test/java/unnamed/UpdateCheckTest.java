/*
 * Walks the update settings screens against a local UpdateServer: a newer stable release is
 * downloaded, recorded and handed to the installer; the beta option is saved and makes the check
 * offer betas; and the screen reports no newer release or an unreachable server. Each test starts
 * with SoundManager.lastCode at 0 and ends by clearing the server's releases, so nothing leaks
 * between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import it.owlgram.android.OwlConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends ScreenTest {

    @Before
    public void noDownloadUnderway() {
        SoundManager.lastCode = 0;
    }

    @After
    public void clearServer() {
        UpdateServer.INSTANCE.clear();
    }

    /**
     * Polls until the screen's status text equals the expected message.
     */
    private static void waitForStatus(UpdateHolder screen, String status) {
        waitFor(() -> status.contentEquals(screen.container.getText()));
    }

    /**
     * Native graphics mode is used so the icon pixels sampled at the end are really drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newerStableReleaseIsDownloadedRecordedAndHandedToTheInstaller() throws Exception {
        File apk = File.createTempFile("release", ".apk");
        Files.write(apk.toPath(), new byte[20000]);
        UpdateServer.INSTANCE.publish(2, apk.toURI().toString(), false, Map.of("en", "Fixes"));
        // A beta numbered 3 is also published; with beta updates off, the check offers stable
        // version 2.
        UpdateServer.INSTANCE.publish(3, "https://updates.invalid/3.apk", true, Map.of("en", "Beta fixes"));
        UpdateHolder screen = openSettings("App update");
        waitForStatus(screen, "Version 2 is available.");
        tap("Download update");
        // The English release notes appear in the dialog that opens.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fixes"));
        tap("Update");
        waitFor(() -> screen.detailCell.readyView.getVisibility() == View.VISIBLE);
        // The downloaded file holds the full 20000 bytes of the local package, and version 2 is
        // stored as the last downloaded one.
        assertEquals(20000, ApkStatus.getApkFile().length());
        assertEquals(2, OwlConfig.getPreferences().getInt("oldDownloadedVersion", 0));
        assertFalse(screen.actionCell.actionText.isEnabled());
        // Version 2 is this build's app version (versionCode / 10): its download state is not followed.
        assertEquals("Download update", screen.actionCell.actionText.getText().toString());
        // The landed package goes to the package installer, whose status names no outcome here: a failure.
        InstallProgressDialog install = UpdateInstaller.progressDialog;
        waitFor(() -> install.progressPanel.getVisibility() == View.VISIBLE);
        assertTrue(install.isShowing());
        assertEquals("Installation blocked: allow installing apps from this app in the system settings.", install.messageViews[1].getText().toString());
        // Both the status icon and the panel icon are sampled at their centre and must give the
        // same ARGB value.
        assertEquals(0xffe53935, drawnAt(install.statusIcon, .5f, .5f));
        assertEquals(0xffe53935, drawnAt(install.progressPanel.iconView, .5f, .5f));
    }

    @Test
    public void betaUpdatesOptionIsSavedAndTheCheckThenOffersBetas() {
        UpdateServer.INSTANCE.publish(2, "https://updates.invalid/2.apk", false, Map.of("en", "Fixes"));
        UpdateServer.INSTANCE.publish(3, null, true, Map.of("en", "Beta fixes"));
        ActionController screen = openSettings("Update options");
        tap("Beta updates");
        assertEquals("Turn on Beta updates?", shadowOf(latestAlert()).getMessage().toString());
        // The switch stays off while the confirmation is open and turns on only after it is
        // confirmed.
        assertFalse(screen.rows[0].isChecked());
        confirmAlert();
        assertTrue(screen.rows[0].isChecked());
        OwlConfig.betaUpdates = false;
        // Resetting the field and reloading shows the choice was saved, not just held in memory.
        OwlConfig.loadConfig();
        assertTrue(OwlConfig.betaUpdates);
        tapBack(top());
        waitForStatus(tapThrough("App update"), "Version 3 is available.");
        // A release without a package link starts no download and records nothing.
        tapThrough("Download update", "Update");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, OwlConfig.getPreferences().getInt("oldDownloadedVersion", 0));
    }

    @Test
    public void noNewerReleaseAndAnUnreachableServerAreShown() {
        // Publishing the build's own version code leaves nothing newer to offer.
        UpdateServer.INSTANCE.publish(BuildFlags.VERSION_CODE, "https://updates.invalid/same.apk", false, Map.of("en", "Same"));
        UpdateHolder screen = openSettings("App update");
        waitForStatus(screen, "You have the latest version.");
        tapBack(screen);
        // Going offline after one successful check must change the status on the next visit.
        UpdateServer.INSTANCE.offline = true;
        waitForStatus(tapThrough("App update"), "The update server can't be reached.");
    }
}
