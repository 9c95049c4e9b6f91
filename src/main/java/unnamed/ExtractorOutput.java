package unnamed;

/** Receives the tracks and the seek map that an extractor finds. */
public interface ExtractorOutput extends GU {
    void seekMap(SeekMap seekMap);

    void endTracks();

    TrackOutput track(int id, int type);

    @Override
    default yn1 q(int id, int type) {
        return track(id, type);
    }
}
