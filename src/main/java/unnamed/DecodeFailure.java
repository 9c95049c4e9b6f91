package unnamed;

/**
 * A QR symbol could not be read: a bad grid, format or bit stream.
 */
public final class DecodeFailure extends Exception {
    private static final DecodeFailure shared = new DecodeFailure();

    public static DecodeFailure instance() {
        return DecoderFlags.freshStackTraces ? new DecodeFailure() : shared;
    }
}
