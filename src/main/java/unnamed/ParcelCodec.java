package unnamed;

/**
 * Flags for writing parcels.
 */
public final class ParcelCodec {
    public static int flags;
}
