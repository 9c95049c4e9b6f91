package unnamed;

/** A stream of samples of one track. */
public interface SampleStream {
    /** A buffer was filled. */
    int BUFFER_READ = -4;
    /** Nothing is available yet. */
    int NOTHING_READ = -3;

    int readData(DecoderInputBuffer buffer);
}
