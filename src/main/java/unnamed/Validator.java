/*
 * Static argument and state checks that throw when a condition fails. A null value raises
 * NullPointerException, an empty string or false condition raises IllegalArgumentException, and
 * checkState raises IllegalStateException. isAtLeastO tests for API level 26. The private
 * constructor prevents instances.
 */
package unnamed;

public final class Validator {
    private Validator() {
    }

    public static boolean isAtLeastO() {
        return android.os.Build.VERSION.SDK_INT >= 26;
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Takes the message before the condition, and the message is evaluated even when the check
     * passes.
     */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
