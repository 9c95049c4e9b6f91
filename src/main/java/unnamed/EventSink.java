/*
 * The static helpers forward to an instance's methods, whose defaults do nothing unless an
 * implementation overrides them.
 */
package unnamed;

/** A media source that receives events. */
public interface EventSink {
    static void onIntegerEvent(EventSink sink, Integer value) {
        sink.onIntegerEvent(value);
    }

    static void onEvent(EventSink sink, EventData event) {
        sink.onEvent(event);
    }

    default void onIntegerEvent(Integer value) {
    }

    default void onEvent(EventData event) {
    }
}
