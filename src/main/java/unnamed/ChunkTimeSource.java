package unnamed;

import java.io.IOException;

/** Times of media chunks, and the one-time load of the clock offset that they are read against. */
public interface ChunkTimeSource {
    long getLastValue();

    long getDefaultValue();

    /** Whether another chunk follows. */
    boolean isAvailable();

    void updateTimestamp() throws IOException;

    void release();
}
