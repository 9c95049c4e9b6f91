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
 * Downloads the app's update package in the background into a directory, publishing its
 * progress and end through SoundManager, and hands the landed package to UpdateInstaller.
 */
public final class DownloadHelper {
    private static final Set<String> running = ConcurrentHashMap.newKeySet();

    private DownloadHelper() {
    }

    /** Starts the download under tag; false when there is no link or that tag is already downloading. */
    public static boolean startDownload(Context context, String tag, File dir, String link) {
        if (link == null || !running.add(tag)) {
            return false;
        }
        new Thread(() -> {
            File target = new File(dir, ApkStatus.getApkFile().getName());
            File part = new File(dir, target.getName() + ".part");
            try {
                dir.mkdirs();
                URLConnection connection = new URL(link).openConnection();
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long loaded = 0;
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                        loaded += read;
                        SoundManager.notifyProgress(loaded, total > 0 ? (int) (loaded * 100 / total) : 0, total);
                    }
                }
                if (part.renameTo(target) && context instanceof Activity) {
                    AndroidUtilities.runOnUIThread(() -> UpdateInstaller.install((Activity) context, target));
                }
            } catch (IOException e) {
                part.delete();
            } finally {
                running.remove(tag);
                SoundManager.refresh();
            }
        }, tag).start();
        return true;
    }
}
