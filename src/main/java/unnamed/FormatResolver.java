package unnamed;

/**
 * Maps a timestamp of a format onto the output timeline.
 */
public interface FormatResolver {
    long identity(long value);
}
