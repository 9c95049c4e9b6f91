/*
 * Mutable record of one timeline window. set overwrites all its fields in one call and returns
 * this, so a caller can fill it and use it in a single expression. The KEY_ constants are bundle
 * keys made by MediaUtil.keyOf from the indices 1 to 13, one key per stored value; uid and
 * manifest have no key. CREATOR is a TypedDelegate of kind 5.
 */
package unnamed;

/** A window of a timeline, filled by {@link AbstractTimeline#getWindow}. */
public final class WindowHolder implements BundleStorable {
    public static final BundleableCreator CREATOR = new TypedDelegate(5);
    /** Uid of the only window of a single-window timeline. */
    public static final Object SINGLE_WINDOW_UID = new Object();
    /**
     * DEFAULT_UID and SINGLE_WINDOW_UID are separate plain Objects, so they only ever match
     * themselves under equals.
     */
    public static final Object DEFAULT_UID = new Object();
    /**
     * Each key comes from a distinct index, so changing an index changes the key a value is stored
     * under, and bundles written with the old key no longer read back.
     */
    public static final String KEY_MEDIA_ITEM = MediaUtil.keyOf(1);
    public static final String KEY_PRESENTATION_START_TIME_MS = MediaUtil.keyOf(2);
    public static final String KEY_WINDOW_START_TIME_MS = MediaUtil.keyOf(3);
    public static final String KEY_ELAPSED_REALTIME_EPOCH_OFFSET_MS = MediaUtil.keyOf(4);
    public static final String KEY_IS_SEEKABLE = MediaUtil.keyOf(5);
    public static final String KEY_IS_DYNAMIC = MediaUtil.keyOf(6);
    public static final String KEY_TAG = MediaUtil.keyOf(7);
    public static final String KEY_IS_PLACEHOLDER = MediaUtil.keyOf(8);
    public static final String KEY_DEFAULT_POSITION_US = MediaUtil.keyOf(9);
    public static final String KEY_DURATION_US = MediaUtil.keyOf(10);
    public static final String KEY_FIRST_PERIOD_INDEX = MediaUtil.keyOf(11);
    public static final String KEY_LAST_PERIOD_INDEX = MediaUtil.keyOf(12);
    public static final String KEY_POSITION_IN_FIRST_PERIOD_US = MediaUtil.keyOf(13);

    public Object uid;
    public MediaItem mediaItem;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public MediaItemTag tag;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;
    public boolean isPlaceholder;

    /**
     * Parameters follow the field order. isPlaceholder is the one field not taken as a parameter.
     */
    public WindowHolder set(Object uid, MediaItem mediaItem, Object manifest, long presentationStartTimeMs,
                            long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable,
                            boolean isDynamic, MediaItemTag tag, long defaultPositionUs, long durationUs,
                            int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.tag = tag;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        // isPlaceholder is always cleared, so a holder that last described a placeholder does not
        // keep the flag. A caller that wants a placeholder sets it after set.
        this.isPlaceholder = false;
        return this;
    }
}
