package unnamed;

/**
 * Parcelable value of a URL bookmark; a subclass with its own CREATOR holds the data.
 */
public abstract class UrlBookmarkParcel extends ParcelBase {}
