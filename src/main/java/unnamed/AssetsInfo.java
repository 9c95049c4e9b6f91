package unnamed;

/** An installed asset pack: its path and the canonical path of its assets directory. */
public class AssetsInfo {
    public final String packPath;
    public final String assetsPath;

    public AssetsInfo(String packPath, String assetsPath) {
        this.packPath = packPath;
        this.assetsPath = assetsPath;
    }
}
