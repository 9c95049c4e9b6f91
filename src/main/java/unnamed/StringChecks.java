/*
 * Holds only the constant mode, 0, and cannot be instantiated.
 */
package unnamed;

public final class StringChecks {
    public static final int mode = 0;

    private StringChecks() {
    }
}
