package unnamed;

/**
 * This build's version code, and whether it is a beta.
 */
public final class BuildFlags {
    public static final int VERSION_CODE = 1;
    public static final boolean BETA = false;

    private BuildFlags() {
    }

    public static boolean isBetaBuild() {
        return BETA;
    }
}
