package unnamed;

/** Receives the format, sample bytes and sample metadata of one track. */
public interface yn1 {
    /** Takes {@code length} bytes of sample data from {@code data}, advancing its position. */
    void d(int length, ParsableBytes data);

    /** The format of the track. */
    void a(TrackFormat format);

    /**
     * Ends a sample: it starts at {@code timeUs}, is {@code size} bytes long and ends {@code offset}
     * bytes before the end of the data given so far.
     */
    void b(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
