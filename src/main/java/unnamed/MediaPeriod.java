package unnamed;

import java.io.IOException;

/** One period of media: prepared once, then tracks are selected and read through sample streams. */
public interface MediaPeriod extends SequenceableLoader {
    void prepare(ImageCallback callback, long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    /**
     * Selects tracks, fills {@code streams} with the sample stream of each selection and returns
     * the position that reading starts from.
     */
    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
                      boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    /** A position to jump to once before reading, or -9223372036854775807L when there is none. */
    long readDiscontinuity();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);
}
