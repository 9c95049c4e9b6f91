package unnamed;

/** Turns one track group into a candidate per track, for the track selector to rank. */
public interface TrackInfoFactory {
    ArraySequence selectVideoTracks(int groupIndex, MediaTrackGroup trackGroup, int[] supportFlags);
}
