package unnamed;

import java.io.File;

import org.telegram.messenger.ApplicationLoaderImpl;

/** Whether the downloaded update package is on disk, ready to install. */
public final class ApkStatus {
    private ApkStatus() {
    }

    public static File getApkFile() {
        return new File(new File(ApplicationLoaderImpl.a_3.getFilesDir(), "updates"), "update.apk");
    }

    public static boolean isReady() {
        return getApkFile().exists();
    }
}
