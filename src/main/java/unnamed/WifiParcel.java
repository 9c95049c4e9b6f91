package unnamed;

/**
 * Parcelable value of Wi-Fi credentials; a subclass with its own CREATOR holds the data.
 */
public abstract class WifiParcel extends ParcelBase {}
