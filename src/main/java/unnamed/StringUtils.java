/*
 * Null-tolerant string helpers: null or empty inputs give a fixed result instead of throwing.
 * indexOf uses the concrete type's own search, isBlank builds on length, and replace calls indexOf
 * again and again to rebuild the text with every match replaced.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class StringUtils {
    public static final int NONE = 0;

    static {
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    public static int indexOf(final CharSequence cs, final CharSequence searchChar, final int start) {
        if (cs == null || searchChar == null) {
            return -1;
        }
        // String, StringBuilder and StringBuffer search in place, while any other CharSequence is
        // copied with toString first. A start past the end gives -1, and a negative start acts as
        // 0.
        if (cs instanceof String) {
            return ((String) cs).indexOf(searchChar.toString(), start);
        } else if (cs instanceof StringBuilder) {
            return ((StringBuilder) cs).indexOf(searchChar.toString(), start);
        } else if (cs instanceof StringBuffer) {
            return ((StringBuffer) cs).indexOf(searchChar.toString(), start);
        }
        return cs.toString().indexOf(searchChar.toString(), start);
    }

    public static boolean isBlank(final CharSequence cs) {
        final int strLen = length(cs);
        // Null and "" count as blank, as does a string made only of whitespace such as " \t".
        if (strLen == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static int length(final CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    public static String replace(final String text, final String searchString, final String replacement) {
        if (isEmpty(text) || isEmpty(searchString) || replacement == null) {
            return text;
        }
        int start = 0;
        int end = indexOf(text, searchString, start);
        if (end == -1) {
            return text;
        }
        final int replLength = searchString.length();
        // Capacity is padded by 16 times the growth per replacement and never shrinks below the
        // text length; replacing "a" by "abc" in a 10-char text starts at 10+32=42.
        int increase = Math.max(replacement.length() - replLength, 0);
        increase *= 16;
        final StringBuilder buf = new StringBuilder(text.length() + increase);
        // max starts at -1 and --max only decreases it, so it does not reach 0 and every
        // occurrence is replaced.
        int max = -1;
        while (end != -1) {
            buf.append(text, start, end).append(replacement);
            // The search resumes after the replaced match, so matches never overlap and the
            // replacement is not searched again; replacing "aa" in "aaa" gives one replacement.
            start = end + replLength;
            if (--max == 0) {
                break;
            }
            end = indexOf(text, searchString, start);
        }
        // Copies whatever follows the last match.
        buf.append(text, start, text.length());
        return buf.toString();
    }

    public static String substringAfterChar(final int ch, String str) {
        if (isEmpty(str)) {
            return str;
        }
        // Returns the text after the first occurrence of ch; a null or empty str comes back
        // unchanged, and a missing ch gives "".
        final int pos = str.indexOf(ch);
        if (pos == -1) {
            return "";
        }
        return str.substring(pos + 1);
    }

    public static String substringAfter(final String str, final String separator) {
        if (isEmpty(str)) {
            return str;
        }
        if (separator == null) {
            return "";
        }
        // An empty separator matches at 0, so the whole string is returned.
        final int pos = str.indexOf(separator);
        if (pos == -1) {
            return "";
        }
        return str.substring(pos + separator.length());
    }
}
