package unnamed;

import java.util.ArrayList;

/** Hands an event to each listener of a list. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void dispatch(int event, ArrayList listeners) {
        for (Object listener : listeners) {
            ((Listener) listener).onEvent(event);
        }
    }

    public interface Listener {
        void onEvent(int event);
    }
}
