package unnamed;

/** A loader that loads in steps and reports how far it has buffered. */
public interface SequenceableLoader {
    /** Buffered position in microseconds, or 0x8000000000000000L at the end of the source. */
    long getBufferedPositionUs();

    /** Where the next load starts, or 0x8000000000000000L when loading has finished. */
    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
