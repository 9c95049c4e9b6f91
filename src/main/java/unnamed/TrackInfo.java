package unnamed;

/** Describes the tracks of a media. */
public final class TrackInfo {
}
