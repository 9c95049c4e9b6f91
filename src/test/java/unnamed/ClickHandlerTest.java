package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.magic.OWLENC;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest extends ScreenTest {

    @After
    public void clearServer() {
        UpdateServer.INSTANCE.clear();
    }

    private void importBackup(String content) throws Exception {
        File file = File.createTempFile("backup", ".json");
        Files.writeString(file.toPath(), content);
        MessageEntry entry = new MessageEntry();
        entry.attachPath = file.getPath();
        int[] imported = new int[1];
        top().getNotificationCenter().addObserver((id, account, args) -> imported[0]++, NotificationCenter.settingsImported);
        new ClickHandler(new SettingsImportSheet(activity), new MessageObject(0, entry), top(), 0).onClick(null);
        idle();
        assertEquals(1, imported[0]);
    }

    @Test
    public void settingsBackupIsImportedAndTheSameBackupChangesNothing() throws Exception {
        String backup = "{\"dcStyleType\":2,\"translationTarget\":\"de\",\"betaUpdates\":true}";
        importBackup(backup);
        OwlConfig.loadConfig();
        assertEquals(2, OwlConfig.dcStyleType);
        assertEquals("de", OwlConfig.translationTarget);
        assertTrue(OwlConfig.betaUpdates);
        assertTrue(ShadowToast.showedToast("3 settings changed"));
        assertTrue(ShadowToast.showedToast("Settings imported"));
        importBackup(backup);
        assertTrue(ShadowToast.showedToast("The backup holds the settings you already have"));
    }

    @Test
    public void aBadBackupFileChangesNoSetting() throws Exception {
        importBackup("not a backup");
        OwlConfig.loadConfig();
        assertEquals(0, OwlConfig.dcStyleType);
        assertEquals("app", OwlConfig.translationTarget);
        assertTrue(ShadowToast.showedToast("The backup holds the settings you already have"));
    }

    private static OWLENC.UpdateAvailable offered(UpdateResult release) {
        OWLENC.UpdateAvailable available = new OWLENC.UpdateAvailable();
        available.version = release.version;
        available.fileLink = release.fileLink;
        return available;
    }

    @Test
    public void updateDownloadStartsAndRecordsTheVersion() throws Exception {
        File apk = File.createTempFile("release", ".apk");
        Files.write(apk.toPath(), new byte[20000]);
        UpdateServer.INSTANCE.publish(7, apk.toURI().toString(), false, Map.of("en", "notes"));
        UpdateResult release = UpdateServer.INSTANCE.check(BuildFlags.VERSION_CODE, false, "en");
        new ClickHandler(new UpdateSheet(activity), activity, offered(release), 1).onClick(null);
        for (int i = 0; i < 100 && !ApkStatus.isReady(); i++) {
            Thread.sleep(50);
        }
        assertTrue(ApkStatus.isReady());
        assertEquals(20000, ApkStatus.getApkFile().length());
        assertEquals(7, OwlConfig.oldDownloadedVersion);
        assertEquals(7, OwlConfig.getPreferences().getInt("oldDownloadedVersion", 0));
        // An update without a link starts no download and records nothing.
        release.version = 8;
        release.fileLink = null;
        new ClickHandler(new UpdateSheet(activity), activity, offered(release), 1).onClick(null);
        assertEquals(7, OwlConfig.oldDownloadedVersion);
    }

    @Test
    public void mapPreviewTypePickedIsSavedBeforeTheMapIsRebuilt() {
        PopupDialogBuilder builder = new PopupDialogBuilder(activity);
        AlertDialog dialog = builder.create();
        dialog.show();
        int[] savedWhenRebuilt = {-1};
        Runnable createMap = () -> savedWhenRebuilt[0] = MessagesPrefs.getPreferences().getInt("mapPreviewType", -1);
        View row = new View(activity);
        row.setTag(1);
        new ClickHandler(new ArrayList<>(Arrays.asList(0, 3, 1)), createMap, builder, 9).onClick(row);
        idle();
        assertEquals(3, savedWhenRebuilt[0]);
        assertFalse(dialog.isShowing());
        BuildFlags.mapPreviewType = 0;
        BuildFlags.loadConfig();
        assertEquals(3, BuildFlags.mapPreviewType);
    }
}
