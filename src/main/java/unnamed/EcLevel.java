package unnamed;

/**
 * A QR code's error-correction level, in the order of the version tables: L, M, Q, H. bits is
 * the level's two-bit value in the format information.
 */
public enum EcLevel {
    L(1), M(0), Q(3), H(2);

    public final int bits;

    EcLevel(int bits) {
        this.bits = bits;
    }

    public static EcLevel forBits(int bits) {
        for (EcLevel level : values()) {
            if (level.bits == bits) {
                return level;
            }
        }
        throw new IllegalArgumentException("EC level bits " + bits);
    }
}
