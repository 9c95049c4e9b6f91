package unnamed;

/**
 * Parcelable value of an SMS; a subclass with its own CREATOR holds the data.
 */
public abstract class SmsParcel extends ParcelBase {}
