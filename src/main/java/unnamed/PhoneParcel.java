package unnamed;

/**
 * Parcelable value of a phone number; a subclass with its own CREATOR holds the data.
 */
public abstract class PhoneParcel extends ParcelBase {}
