package unnamed;

/**
 * Parcelable value of the extras of a session; a subclass with its own CREATOR holds the data.
 */
public abstract class SessionExtras extends ParcelBase {}
