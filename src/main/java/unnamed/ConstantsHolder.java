/*
 * Holds the default mode constant, zero; its static block queries its own class loader.
 */
package unnamed;

public abstract class ConstantsHolder {

    public static final int DEFAULT_MODE = 0;

    static {
        ConstantsHolder.class.getClassLoader();
    }
}
