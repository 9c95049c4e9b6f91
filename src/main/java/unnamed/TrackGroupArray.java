package unnamed;

/** The track groups of a period. */
public final class TrackGroupArray {
    public final MediaTrackGroup[] groups;

    public TrackGroupArray(MediaTrackGroup... groups) {
        this.groups = groups;
    }
}
