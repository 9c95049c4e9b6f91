/*
 * Returns first unless it is null, else second, which may also be null.
 */
package unnamed;

public final class ObjectUtil {
    public static Object firstNonNull(Object first, Object second) {
        return first != null ? first : second;
    }
}
