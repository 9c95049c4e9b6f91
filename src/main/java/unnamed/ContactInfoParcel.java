package unnamed;

/**
 * Parcelable value of a contact card; a subclass with its own CREATOR holds the data.
 */
public abstract class ContactInfoParcel extends ParcelBase {}
