package unnamed;

/**
 * This build's version code, and whether it is a beta.
 */
public abstract class BuildFlags {
    public static final int VERSION_CODE = 1;
    public static final boolean BETA = false;

    public static boolean isBetaBuild() {
        return BETA;
    }
}
