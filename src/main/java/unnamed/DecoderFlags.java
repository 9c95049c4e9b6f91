package unnamed;

/**
 * Decoder switches: freshStackTraces makes each decode failure a new exception with its own stack
 * trace, instead of one shared instance.
 */
public final class DecoderFlags {
    public static boolean freshStackTraces;

    private DecoderFlags() {
    }
}
