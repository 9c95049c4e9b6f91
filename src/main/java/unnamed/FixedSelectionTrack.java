/*
 * Track selection over exactly one track of a group. Its index array holds only that track, so it
 * always reports position 0, reason 0 and no data. It also ignores playback updates, so the choice
 * never changes.
 */
package unnamed;

import java.util.List;

/** A track selection that consists of a single fixed track. */
public final class FixedSelectionTrack extends TrackSelectionBase {
    public FixedSelectionTrack(int index, int type, MediaTrackGroup group) {
        super(group, new int[]{index});
    }

    @Override
    public final int getSelectedIndex() {
        return 0;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final void updateSelectedTrack(
            long playbackPositionUs,
            long bufferedDurationUs,
            long availableDurationUs,
            List queue,
            ChunkIterator[] mediaChunkIterators) {
    }
}
