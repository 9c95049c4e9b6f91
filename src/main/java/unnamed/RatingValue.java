package unnamed;

/** A rating; its type is saved under {@link #KEY_RATING_TYPE}: 0 heart, 1 percent, 2 stars, 3 thumb. */
public abstract class RatingValue implements BundleStorable {
    public static final String KEY_RATING_TYPE = MediaUtil.keyOf(0);
    public static final BundleableCreator CREATOR = new TypedDelegate(0);
}
