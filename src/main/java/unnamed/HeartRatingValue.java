/*
 * CREATOR rebuilds a value from a bundle. It first checks that the rating type is 0, and reads
 * each missing flag as false.
 */
package unnamed;

/** A heart rating: rated or not, and when rated, a heart or not. */
public final class HeartRatingValue extends RatingValue {
    public static final String KEY_RATED = MediaUtil.keyOf(1);
    public static final String KEY_IS_HEART = MediaUtil.keyOf(2);
    public static final BundleableCreator CREATOR = bundle -> {
        // A bundle with no rating type reads as -1 here, so it fails this check as well.
        Checks.checkArgument(bundle.getInt(KEY_RATING_TYPE, -1) == 0);
        return new HeartRatingValue(bundle.getBoolean(KEY_RATED, false), bundle.getBoolean(KEY_IS_HEART, false));
    };
    public final boolean rated;
    public final boolean isHeart;

    public HeartRatingValue(boolean rated, boolean isHeart) {
        this.rated = rated;
        this.isHeart = isHeart;
    }
}
