package unnamed;

import java.io.File;

import org.telegram.messenger.ApplicationLoaderImpl;

/**
 * Where emoji and font packs live: one directory "<name>_v<version>" each under files/emoji,
 * holding "<name>.ttf" and preview.png.
 */
public final class FontPackFiles {
    public static final String DEFAULT_NAME = "default";

    private FontPackFiles() {
    }

    public static File getPacksDir() {
        return new File(ApplicationLoaderImpl.applicationContext.getFilesDir(), "emoji");
    }

    public static File fileFor(String name, String version) {
        return new File(getPacksDir(), name + "_v" + version);
    }

    /** A pack directory is installed once it holds the font that its name gives. */
    public static boolean isInstalled(File dir) {
        int index = dir.getName().lastIndexOf("_v");
        return index > 0 && new File(dir, dir.getName().substring(0, index) + ".ttf").isFile();
    }
}
