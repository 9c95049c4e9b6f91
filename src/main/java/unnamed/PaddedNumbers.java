package unnamed;

public final class PaddedNumbers {
    private PaddedNumbers() {
    }

    /** Appends value (0 to 99) as two digits, so 5 gives "05". */
    public static void appendPadded(StringBuilder buffer, int value) {
        buffer.append((char) (value / 10 + '0'));
        buffer.append((char) (value % 10 + '0'));
    }
}
