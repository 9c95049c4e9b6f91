package unnamed;

/** A video track, flagged by whether it fits the viewport's size limit. */
public final class VideoTrackCandidate extends TrackCandidate {
    public final int selectedIndex;
    public final boolean withinLimit;

    public VideoTrackCandidate(int groupIndex, MediaTrackGroup trackGroup, int trackIndex, SelectorParameters params, int support, int selectedIndex, boolean withinLimit) {
        super(groupIndex, trackGroup, trackIndex, params, support);
        this.selectedIndex = selectedIndex;
        this.withinLimit = withinLimit;
    }
}
