package unnamed;

/** Wraps a sample stream of a clipped period and ends it at the clip end. */
public final class ClippingSampleStream implements SampleStream {
    public final ClippingMediaPeriod period;
    public final SampleStream sampleStream;
    public boolean sentEos;

    public ClippingSampleStream(ClippingMediaPeriod period, SampleStream sampleStream) {
        this.period = period;
        this.sampleStream = sampleStream;
    }

    @Override
    public int readData(DecoderInputBuffer buffer) {
        // The pending initial discontinuity must be read before any sample.
        if (period.hasPendingInitialPosition()) {
            return NOTHING_READ;
        }
        if (sentEos) {
            buffer.flags = FlaggedBuffer.FLAG_END_OF_STREAM;
            return BUFFER_READ;
        }
        int result = sampleStream.readData(buffer);
        long endUs = period.endUs;
        if (endUs != 0x8000000000000000L
                && ((result == BUFFER_READ && buffer.timeUs >= endUs)
                || (result == NOTHING_READ && period.getBufferedPositionUs() == 0x8000000000000000L))) {
            // A sample at or past the clip end, or nothing left before it, ends the stream.
            buffer.clear();
            buffer.flags = FlaggedBuffer.FLAG_END_OF_STREAM;
            sentEos = true;
            return BUFFER_READ;
        }
        return result;
    }
}
