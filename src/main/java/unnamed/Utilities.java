/*
 * Joins two strings with +, so a null part appears as "null".
 */
package unnamed;

/**
 * String helpers.
 */
public final class Utilities {
    public static String concat(String first, String second) {
        return first + second;
    }
}
