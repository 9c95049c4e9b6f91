package unnamed;

/** Reads the user data units (start code 178) of a video stream. */
public interface UserDataReader {
    /** Creates the tracks of the user data. */
    void createTracks(ExtractorOutput extractorOutput, TrackSetup trackSetup);

    /** One unescaped user data unit, stamped with the time of its frame. */
    void consume(long timeUs, ParsableBytes data);
}
