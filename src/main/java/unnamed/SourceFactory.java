package unnamed;

import android.os.Looper;

/**
 * Hands out DRM sessions for formats: prepared on the playback looper, asked per format for a
 * session, its support type and a pre-acquired reference, then released.
 */
public interface SourceFactory {
    void prepare(Looper looper, EventSink eventDispatcher);

    Source getSource(Query eventDispatcher, TrackFormat format);

    int getSupportType(TrackFormat format);

    Decision getDecision(Query eventDispatcher, TrackFormat format);

    void release();
}
