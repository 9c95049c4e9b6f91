package unnamed;

/** A scheduled send time. */
public class ScheduleEntry {
    public final int date;

    public ScheduleEntry(int date) {
        this.date = date;
    }
}
