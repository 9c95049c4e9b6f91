package unnamed;

/** The ad playback state of a period; {@link #EMPTY} is a period without ads. */
public final class EmptyConstants {
    public static final EmptyConstants EMPTY = new EmptyConstants();
    public static final EmptyConstants NONE = EMPTY;
}
