package unnamed;

/**
 * The segment modes of a QR bit stream. countBits is the width of a segment's character count,
 * which grows with the version (1-9, 10-26, 27-40).
 */
public enum DecodeMode {
    TERMINATOR(0, 0, 0),
    NUMERIC(10, 12, 14),
    ALPHANUMERIC(9, 11, 13),
    STRUCTURED_APPEND(0, 0, 0),
    BYTE(8, 16, 16),
    ECI(0, 0, 0),
    KANJI(8, 10, 12),
    FNC1_FIRST_POSITION(0, 0, 0),
    FNC1_SECOND_POSITION(0, 0, 0),
    HANZI(8, 10, 12);

    private final int[] bits;

    DecodeMode(int small, int medium, int large) {
        this.bits = new int[] {small, medium, large};
    }

    public int countBits(QrVersion version) {
        int number = version.number;
        return bits[number <= 9 ? 0 : number <= 26 ? 1 : 2];
    }
}
