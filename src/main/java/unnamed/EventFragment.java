package unnamed;

/** Counts the events reported to it. */
public class EventFragment {
    public int eventCount;

    public static void handleEvent(EventFragment fragment) {
        fragment.eventCount++;
    }
}
