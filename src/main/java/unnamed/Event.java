package unnamed;

/**
 * An event published on a ListenerRegistry: its type picks the listeners, the payload goes to
 * them.
 */
public final class Event {
    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
