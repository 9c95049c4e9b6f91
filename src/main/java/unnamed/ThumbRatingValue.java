/*
 * A thumb rating: the no-argument constructor makes an unrated value, the other a rated up or down
 * one. It carries two keys and a creator for its bundle form.
 */
package unnamed;

/** A thumbs up or down rating; unrated when hasValue is false. */
public final class ThumbRatingValue extends RatingValue {
    public static final String KEY_HAS_VALUE = MediaUtil.keyOf(1);
    public static final String KEY_VALUE = MediaUtil.keyOf(2);
    public static final BundleableCreator CREATOR = new TypedDelegate(2);
    public final boolean hasValue;
    public final boolean isThumbsUp;

    public ThumbRatingValue() {
        hasValue = false;
        isThumbsUp = false;
    }

    public ThumbRatingValue(boolean isThumbsUp) {
        hasValue = true;
        this.isThumbsUp = isThumbsUp;
    }
}
