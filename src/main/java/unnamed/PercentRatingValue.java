/*
 * Holds a percent rating and rebuilds one from a bundle.
 */
package unnamed;

/** A rating in percent; -1 is unrated. */
public final class PercentRatingValue extends RatingValue {
    public static final String KEY_PERCENT = MediaUtil.keyOf(1);
    public static final BundleableCreator CREATOR = bundle -> {
        // Accepts only a bundle whose rating type is 1; a missing percent reads as -1, meaning
        // unrated.
        Checks.checkArgument(bundle.getInt(KEY_RATING_TYPE, -1) == 1);
        return new PercentRatingValue(bundle.getFloat(KEY_PERCENT, -1.0f));
    };
    public final float percent;

    public PercentRatingValue(float percent) {
        this.percent = percent;
    }
}
