package unnamed;

/**
 * Parcelable value of an e-mail; a subclass with its own CREATOR holds the data.
 */
public abstract class EmailParcel extends ParcelBase {}
