package unnamed;

/** Reads the payload of one elementary stream and writes its samples to a track. */
public interface StreamConsumer {
    void createTracks(ExtractorOutput extractorOutput, TrackSetup trackSetup);

    void consume(ParsableBytes data);

    void reset();

    void packetFinished();

    /** A packet starts; a known time stamps the units that follow. */
    void seek(int flags, long timeUs);
}
