package unnamed;

/** Extractor-side store of samples: seek, release, and the seek map it offers. */
public interface SampleStore {
    void releaseSampleQueue();

    void seek(long timeUs);

    SeekTable getSeekMap();
}
