package unnamed;

/** Reads the user data units (start code 178) of a video stream. */
public interface Mr1 {
    /** Creates the tracks of the user data. */
    void b(GU extractorOutput, TrackSetup trackSetup);

    /** One unescaped user data unit, stamped with the time of its frame. */
    void a(long timeUs, ParsableBytes data);
}
