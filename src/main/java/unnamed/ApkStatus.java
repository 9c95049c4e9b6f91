package unnamed;

import java.io.File;

import org.telegram.messenger.ApplicationLoaderImpl;

/** Whether the downloaded update package is on disk, ready to install. */
public final class ApkStatus {
    private ApkStatus() {
    }

    /** Message type of a round video note, which is converted with the round-video settings. */
    public static final int TYPE_ROUND_VIDEO = 5;

    public static boolean checkType(int type) {
        return type == TYPE_ROUND_VIDEO;
    }

    public static File getApkFile() {
        return new File(new File(ApplicationLoaderImpl.applicationContext.getFilesDir(), "updates"), "update.apk");
    }

    public static boolean isReady() {
        return getApkFile().exists();
    }
}
