package unnamed;

/** Picks tracks from the groups a renderer can play. */
public class TrackSelectorImpl {
    public static final FormatOrdering FORMAT_ORDERING = new FormatOrdering();

    /** selectTextTrack: a candidate per track of the group, each with the preferred language. */
    public static ArraySequence textCandidates(SelectorParameters params, String language, int groupIndex, MediaTrackGroup group, int[] support) {
        return new TaskDispatcher(16, params, language).selectVideoTracks(groupIndex, group, support);
    }

    /** selectVideoTrack: a candidate per track, flagged when it is no larger than the viewport needs. */
    public static ArraySequence videoCandidates(SelectorParameters params, int[] selectedIndexes, int groupIndex, MediaTrackGroup group, int[] support) {
        return new TaskDispatcher(17, params, selectedIndexes).selectVideoTracks(groupIndex, group, support);
    }
}
