package unnamed;

/** A track output that skips all data it is given. */
public final class DummyTrackOutput implements TrackOutput {
    @Override
    public void sampleData(int length, ParsableBytes data) {
        data.setPosition(data.position + length);
    }

    @Override
    public void format(TrackFormat format) {
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
    }
}
