/*
 * Static precondition checks that throw on failure: NullPointerException with no message, a fixed
 * message or the caller's, or IllegalArgumentException; both checkNotNull forms return the value
 * so calls can be inlined.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("A provider returned null");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
