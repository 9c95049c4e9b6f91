package unnamed;

import java.util.List;

/** A selection of tracks of one group; subclasses say which one plays. */
public abstract class TrackSelectionBase implements TrackSelection {
    public final MediaTrackGroup group;
    /** Indices in the group of the selected tracks. */
    public final int[] tracks;

    public TrackSelectionBase(MediaTrackGroup group, int[] tracks) {
        Assertions.checkArgument(tracks.length > 0);
        this.group = group;
        this.tracks = tracks;
    }

    /** Index in {@link #tracks} of the track that plays now. */
    public abstract int getSelectedIndex();

    public abstract int getSelectionReason();

    public abstract Object getSelectionData();

    public abstract void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
                                             long availableDurationUs, List queue,
                                             ChunkIterator[] mediaChunkIterators);

    @Override
    public TrackFormat getSelectedFormat() {
        return group.formats[tracks[getSelectedIndex()]];
    }
}
