package unnamed;

import java.io.File;

/** Where the app's update package is downloaded to. */
public final class UpdateFiles {
    private UpdateFiles() {
    }

    public static File getDownloadDir() {
        return ApkStatus.getApkFile().getParentFile();
    }
}
