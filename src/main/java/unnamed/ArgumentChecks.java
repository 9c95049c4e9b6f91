/*
 * Inline argument check that hands a valid value back unchanged.
 */
package unnamed;

/** Argument checks that fail with IllegalArgumentException. */
public final class ArgumentChecks {
    /**
     * Zero passes. A value such as -3 for "count" throws "count cannot be negative but was: -3".
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
