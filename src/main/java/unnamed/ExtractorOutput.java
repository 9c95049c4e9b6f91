package unnamed;

/** Receives the tracks and the seek map that an extractor finds. */
public interface ExtractorOutput {
    void seekMap(SeekMap seekMap);

    void endTracks();

    /** The output of track {@code id} of the given type (1 audio, 2 video, 3 text). */
    TrackOutput track(int id, int type);
}
