package unnamed;

/** A date that a time source gives for a time. */
public final class CalendarDate {
}
