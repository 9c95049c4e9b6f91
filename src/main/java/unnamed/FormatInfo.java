package unnamed;

/**
 * Parcelable value of one track format; a subclass with its own CREATOR holds the data.
 */
public abstract class FormatInfo extends ParcelBase {}
