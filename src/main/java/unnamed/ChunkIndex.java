package unnamed;

import java.util.List;

/** Subtitle cues and the times at which they change. */
public interface ChunkIndex {
    int getChunkCount();

    /** Index of the first event after {@code timeUs}, or -1 if there is none. */
    int getChunkIndex(long timeUs);

    long getChunkTimeUs(int chunkIndex);

    /** The cues shown at {@code timeUs}. */
    List getCues(long timeUs);
}
