/*
 * Manages a cache root whose subdirectories are packs, each holding version subdirectories.
 * getPackPath and getPackInfo pick a pack's newest version by name. computeHash finds the largest
 * numeric name in a directory. deleteFiles removes each subdirectory marked with stale.tmp,
 * together with everything inside it. The hasher is only stored here.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/** The asset-pack cache: one directory per pack, holding one directory per version. */
public class Cache {
    public static final PackLogger log = new PackLogger("AssetPackCache");
    public final File root;
    public final Hasher hasher;

    public interface Hasher {
        long hash();
    }

    public Cache(File root, Hasher hasher) {
        this.root = root;
        this.hasher = hasher;
    }

    public ArrayList<File> listDirs() {
        ArrayList<File> dirs = new ArrayList<>();
        File[] files = root.listFiles();
        // listFiles gives null when root is missing or not a directory, which yields an empty
        // list.
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    dirs.add(f);
                }
            }
        }
        return dirs;
    }

    /** The newest version directory of a pack, or null. */
    public String getPackPath(String pack) {
        File[] versions = new File(root, pack).listFiles(File::isDirectory);
        if (versions == null || versions.length == 0) {
            return null;
        }
        File newest = versions[0];
        for (File v : versions) {
            // Names compare as strings, character by character; e.g. "3" beats "2" and "b" beats
            // "a".
            if (v.getName().compareTo(newest.getName()) > 0) {
                newest = v;
            }
        }
        return newest.getPath();
    }

    public String getPackInfo(String pack) {
        return getPackPath(pack);
    }

    /** Deletes the subdirectories of dir that carry a stale.tmp marker. */
    public static void deleteFiles(File dir) {
        File[] children = dir.listFiles(File::isDirectory);
        if (children != null) {
            for (File c : children) {
                if (new File(c, "stale.tmp").exists()) {
                    delete(c);
                }
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                // Children are deleted first because File.delete removes a directory only when it
                // is empty.
                delete(c);
            }
        }
        file.delete();
    }

    /** The highest numeric version directory name under dir, or -1. */
    public static long computeHash(File dir, boolean strict) {
        long best = -1;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                try {
                    // E.g. the names "1", "5" and "tmp" give 5, or -1 when strict, since strict
                    // mode stops at the first non-numeric name.
                    best = Math.max(best, Long.parseLong(f.getName()));
                } catch (NumberFormatException e) {
                    if (strict) {
                        return -1;
                    }
                }
            }
        }
        return best;
    }
}
