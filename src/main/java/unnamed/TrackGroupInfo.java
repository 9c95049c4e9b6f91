/*
 * Bundles one track group with whether adaptation is supported and two per-track arrays, support
 * values and selection flags. The class also defines a bundle key for each field.
 */
package unnamed;

/** A track group with whether it adapts and each track's support and selection. */
public final class TrackGroupInfo implements BundleStorable {
    public static final BundleableCreator CREATOR = new TypedDelegate(7);
    public static final String KEY_TRACK_GROUP = MediaUtil.keyOf(0);
    public static final String KEY_TRACK_SUPPORT = MediaUtil.keyOf(1);
    /**
     * The keys use indices 0, 1, 3 and 4; index 2 is not used by any key here.
     */
    public static final String KEY_TRACK_SELECTED = MediaUtil.keyOf(3);
    public static final String KEY_ADAPTIVE_SUPPORTED = MediaUtil.keyOf(4);
    public final TrackGroupData trackGroup;
    public final boolean adaptiveSupported;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    /**
     * Both arrays are stored as given, with no copy and no length check against the group.
     */
    public TrackGroupInfo(TrackGroupData trackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        this.trackGroup = trackGroup;
        this.adaptiveSupported = adaptiveSupported;
        this.trackSupport = trackSupport;
        this.trackSelected = trackSelected;
    }
}
