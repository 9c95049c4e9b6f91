/*
 * An immutable star rating with its maximum star count, plus the bundle keys and the creator for
 * it.
 */
package unnamed;

/** A rating out of maxStars; -1 is unrated. */
public final class StarRatingValue extends RatingValue {
    public static final String KEY_MAX_STARS = MediaUtil.keyOf(1);
    public static final String KEY_STAR_RATING = MediaUtil.keyOf(2);
    public static final BundleableCreator CREATOR = new TypedDelegate(1);
    public final int maxStars;
    public final float starRating;

    public StarRatingValue(int maxStars) {
        // Without a rating, the value is -1, which marks it as unrated.
        this(maxStars, -1.0f);
    }

    public StarRatingValue(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
