package unnamed;

/** The ad playback state of a period; {@link #EMPTY} is a period without ads. */
public final class EmptyConstants {
    public static final EmptyConstants EMPTY = new EmptyConstants();
    public static final EmptyConstants NONE = EMPTY;

    /** Ad groups are not kept, so every saved state reads back as {@link #NONE}. */
    public static final BundleDecoder CREATOR = bundle -> NONE;
}
