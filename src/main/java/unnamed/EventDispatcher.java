package unnamed;

/** Sends events to a callback; listeners are released when the dispatcher is done. */
public class EventDispatcher {
    public final Listeners listeners = new Listeners();

    public EventInfo createEventInfo() {
        return new EventInfo();
    }

    public void sendEvent(EventInfo info, int type, EventCallback callback) {
        info.type = type;
        callback.onEvent();
    }

    /** The registered listeners. */
    public static class Listeners {
        public boolean released;

        public void release() {
            released = true;
        }
    }
}
