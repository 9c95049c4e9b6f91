package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** A native library found in an APK; the open zip file is handed on with it. */
public final class ApkLibraryEntry {
    public final ZipFile zipFile;
    public final ZipEntry entry;

    public ApkLibraryEntry(ZipFile zipFile, ZipEntry entry) {
        this.zipFile = zipFile;
        this.entry = entry;
    }
}
