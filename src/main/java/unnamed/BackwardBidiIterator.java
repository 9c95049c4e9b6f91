/*
 * Walks a CharSequence backwards, giving the bidi directionality of each preceding code point and
 * moving index past it. A surrogate pair is read as one code point. Chars below U+0700 come from a
 * table that is filled once when the class loads.
 */
package unnamed;

public final class BackwardBidiIterator {
    // cached directionality for chars below U+0700
    public static final byte [] DIRECTIONALITY;
    static {
        // 1792 equals 0x0700, so the table covers exactly the chars that previousDirectionality
        // looks up in it.
        int size = 1792;
        DIRECTIONALITY = new byte[size];
        for (int i = 0; i < DIRECTIONALITY.length; i++) {
            DIRECTIONALITY[i] = Character.getDirectionality(i);
        }
    }

    public final int length;
    public final CharSequence text;
    public int index;
    public char currentChar;

    public BackwardBidiIterator(CharSequence text) {
        this.text = text;
        length = text.length();
    }

    public final byte previousDirectionality() {
        // Callers must set index above 0 first; the field starts at 0, and charAt(-1) throws
        // IndexOutOfBoundsException.
        currentChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(currentChar)) {
            // A low surrogate can end a pair. codePointBefore joins it with a preceding high
            // surrogate, and charCount then moves index back by 2, or by 1 if the low surrogate
            // stands alone.
            int codepoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codepoint);
            return Character.getDirectionality(codepoint);
        }
        index--;
        if (currentChar < 0x0700) {
            return  DIRECTIONALITY[currentChar];
        }
        return Character.getDirectionality(currentChar);
    }
}
