package unnamed;

/** Output of one track of an extractor: receives its format, sample bytes and sample metadata. */
public interface TrackOutput {
    /** Takes {@code length} bytes of sample data from {@code data}, advancing its position. */
    void sampleData(int length, ParsableBytes data);

    /** The format of the track. */
    void format(TrackFormat format);

    /**
     * Ends a sample: it starts at {@code timeUs}, is {@code size} bytes long and ends {@code offset}
     * bytes before the end of the data given so far.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
