package unnamed;

/**
 * This build's version code, and whether it is a beta.
 */
public final class BuildFlags {
    public static final int VERSION_CODE = 1;
    public static final boolean BETA = false;
    /** Chat text size in dp, saved as "fons_size" in the "mainconfig" preferences. */
    public static int fontSize = 16;
    /** Map preview provider, saved as "mapPreviewType" in the "mainconfig" preferences. */
    public static int mapPreviewType = 2;

    private BuildFlags() {
    }

    public static boolean isBetaBuild() {
        return BETA;
    }

    public static android.content.SharedPreferences getPreferences() {
        return org.telegram.messenger.ApplicationLoaderImpl.applicationContext.getSharedPreferences("mainconfig", android.content.Context.MODE_PRIVATE);
    }

    public static void loadConfig() {
        fontSize = getPreferences().getInt("fons_size", 16);
        mapPreviewType = getPreferences().getInt("mapPreviewType", 2);
    }
}
