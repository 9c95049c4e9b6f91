/*
 * Drives the app-update settings screen end to end against an in-process update server, from the
 * offer of a newer version through the download to the install prompt.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryCasesTest extends ScreenTest {

    @After
    public void clearServer() {
        // UpdateServer.INSTANCE and SoundManager.lastCode are static, so each test resets them
        // here. Otherwise an update published in one test would still be offered in the next.
        UpdateServer.INSTANCE.clear();
        SoundManager.lastCode = 0;
    }

    @Test
    public void updateOfANewerVersionShowsItsDownloadProgressThenOffersTheInstall() throws Exception {
        File apk = File.createTempFile("release", ".apk");
        // 20000 zero bytes give the download a real size to report progress over.
        Files.write(apk.toPath(), new byte[20000]);
        // Version 20 is published with the temp file's URI, a false flag and English release
        // notes.
        UpdateServer.INSTANCE.publish(20, apk.toURI().toString(), false, Map.of("en", "Fixes"));
        UpdateHolder screen = openSettings("App update");
        waitFor(() -> "Version 20 is available.".contentEquals(screen.container.getText()));
        tap("Download update");
        tap("Update");
        // The ready view showing marks the end of the download. settle then runs the remaining
        // queued work before progress and the action text are read.
        waitFor(() -> screen.detailCell.readyView.getVisibility() == View.VISIBLE);
        settle();
        assertEquals(100, screen.detailCell.progressView.getProgress());
        assertEquals("Install update", screen.actionCell.actionText.getText().toString());
    }
}
