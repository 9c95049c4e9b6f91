package unnamed;

/** A buffer with flags. */
public class FlaggedBuffer {
    public static final int FLAG_END_OF_STREAM = 4;

    public int flags;

    public void clear() {
        flags = 0;
    }
}
