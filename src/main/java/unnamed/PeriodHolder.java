/*
 * Holds the fields of one timeline period and is refilled through set, so a single holder can be
 * reused; the key constants name the fields stored in a bundle.
 */
package unnamed;

/** A period of a timeline, filled by {@link AbstractTimeline#getPeriod}. */
public final class PeriodHolder implements BundleStorable {
    public static final BundleableCreator CREATOR = new TypedDelegate(4);
    public static final String KEY_WINDOW_INDEX = MediaUtil.keyOf(0);
    public static final String KEY_DURATION_US = MediaUtil.keyOf(1);
    public static final String KEY_POSITION_IN_WINDOW_US = MediaUtil.keyOf(2);
    public static final String KEY_IS_PLACEHOLDER = MediaUtil.keyOf(3);
    public static final String KEY_AD_PLAYBACK_STATE = MediaUtil.keyOf(4);

    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public EmptyConstants adPlaybackState;
    public boolean isPlaceholder;

    /**
     * Overwrites every field at once, leaving nothing over from an earlier period, and returns
     * this so a filled holder can be passed on in one expression.
     */
    public PeriodHolder set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                            EmptyConstants adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
