package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each event, an Integer or EventData, to its listeners in the order they were added.
 */
public class EventSink {
    public final CopyOnWriteArrayList<Consumer2> listeners = new CopyOnWriteArrayList<>();

    public static void onIntegerEvent(EventSink sink, Integer value) {
        for (Consumer2 listener : sink.listeners) {
            listener.accept(value);
        }
    }

    public static void onEvent(EventSink sink, EventData event) {
        for (Consumer2 listener : sink.listeners) {
            listener.accept(event);
        }
    }
}
