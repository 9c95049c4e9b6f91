package unnamed;

/** A group of tracks that show the same content; length is their count. */
public final class TrackGroupData {
    public static final String KEY_LENGTH = MediaUtil.keyOf(0);
    public static final BundleDecoder CREATOR = bundle -> new TrackGroupData(bundle.getInt(KEY_LENGTH, 0));
    public final int length;

    public TrackGroupData(int length) {
        this.length = length;
    }
}
