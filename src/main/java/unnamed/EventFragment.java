package unnamed;

/** A screen that handles an event. */
public class EventFragment {
    public int eventCount;

    public static void handleEvent(EventFragment fragment) {
        fragment.eventCount++;
    }
}
