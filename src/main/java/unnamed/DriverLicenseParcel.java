package unnamed;

/**
 * Parcelable value of a driver licence; a subclass with its own CREATOR holds the data.
 */
public abstract class DriverLicenseParcel extends ParcelBase {}
