package unnamed;

/**
 * Parcelable value of one entry of a session; a subclass with its own CREATOR holds the data.
 */
public abstract class SessionEntry extends ParcelBase {}
