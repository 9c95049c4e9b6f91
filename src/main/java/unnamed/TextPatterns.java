/*
 * Holds a shared compiled pattern matching a run of whitespace.
 */
package unnamed;

import java.util.regex.Pattern;

/** Shared text patterns. */
public final class TextPatterns {
    public static final Pattern pattern = Pattern.compile("\\s+");
}
