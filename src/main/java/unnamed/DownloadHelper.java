package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads the app's update package in the background into a directory, telling its install
 * state (downloading with the bytes so far, downloaded, failed) to the update state listener, and
 * hands the landed package to UpdateInstaller.
 */
public final class DownloadHelper {
    private static final Set<String> running = ConcurrentHashMap.newKeySet();

    private DownloadHelper() {
    }

    /** Starts the download of versionCode under tag; false when there is no link or that tag is already downloading. */
    public static boolean startDownload(Context context, String tag, File dir, String link, int versionCode) {
        if (link == null || !running.add(tag)) {
            return false;
        }
        new Thread(() -> {
            File target = new File(dir, ApkStatus.getApkFile().getName());
            File part = new File(dir, target.getName() + ".part");
            ProgressEvent event = new ProgressEvent();
            event.availability = 2;
            event.versionCode = versionCode;
            event.code = 2;
            try {
                dir.mkdirs();
                URLConnection connection = new URL(link).openConnection();
                long total = event.duration = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int read, percent = -1; (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                        event.position += read;
                        // The state goes out once per percent downloaded.
                        if (total > 0 && percent != (percent = (int) (event.position * 100 / total))) {
                            new ProviderFactory().onUpdateAvailable(event);
                        }
                    }
                }
                event.code = part.renameTo(target) ? 11 : 5;
                if (event.code == 11 && context instanceof Activity) {
                    AndroidUtilities.runOnUIThread(() -> UpdateInstaller.install((Activity) context, target));
                }
            } catch (IOException e) {
                part.delete();
                event.code = 5;
            } finally {
                new ProviderFactory().onUpdateAvailable(event);
                running.remove(tag);
                SoundManager.refresh();
            }
        }, tag).start();
        return true;
    }
}
