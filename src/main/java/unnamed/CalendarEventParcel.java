package unnamed;

/**
 * Parcelable value of a calendar event; a subclass with its own CREATOR holds the data.
 */
public abstract class CalendarEventParcel extends ParcelBase {}
