package unnamed;

/** Tracks that carry the same content in different formats. */
public final class MediaTrackGroup {
    public final TrackFormat[] formats;
    public final int length;

    public MediaTrackGroup(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
