package unnamed;

/** Maps a time to where reading must start. */
public interface SeekTable {
    boolean isSeekable();

    long getDurationUs();
}
