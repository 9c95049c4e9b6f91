package unnamed;

/** An event that an {@link EventSink} receives. */
public final class EventData {
}
