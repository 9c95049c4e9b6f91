package unnamed;

import java.util.ArrayList;

/**
 * Hands an event to each listener of a list, or sends events to a callback; listeners are released
 * when the dispatcher is done.
 */
public class EventDispatcher {
    public final Listeners listeners = new Listeners();

    public static void dispatch(int event, ArrayList listeners) {
        for (Object listener : listeners) {
            ((Listener) listener).onEvent(event);
        }
    }

    public interface Listener {
        void onEvent(int event);
    }

    public EventInfo createEventInfo() {
        return new EventInfo();
    }

    public void sendEvent(EventInfo info, int type, EventCallback callback) {
        info.type = type;
        dispatch(type, listeners.list);
        callback.onEvent();
    }

    /** The player is released: the listeners get the release event (1028), then are dropped. */
    public void release() {
        AndroidUtilities.runOnUIThread(new TaskRunnable2(this, 4));
    }

    /** The registered listeners. */
    public static class Listeners {
        public final ArrayList<Listener> list = new ArrayList<>();
        public boolean released;

        public void release() {
            released = true;
            list.clear();
        }
    }
}
