package unnamed;

/**
 * A QR block had more errors than its EC codewords can correct.
 */
public final class ChecksumError extends Exception {
    public static final ChecksumError shared = new ChecksumError();
}
