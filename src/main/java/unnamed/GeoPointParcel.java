package unnamed;

/**
 * Parcelable value of a geographic point; a subclass with its own CREATOR holds the data.
 */
public abstract class GeoPointParcel extends ParcelBase {}
