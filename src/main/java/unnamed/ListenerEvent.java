package unnamed;

/**
 * An event to tell one listener of; the same call goes by two names, and an implementer gives
 * at least one of them.
 */
public interface ListenerEvent {
    default void notifyListener(Object listener) {
        accept(listener);
    }

    default void accept(Object listener) {
        dispatchEvent(listener);
    }
    /** Ends the listener's round of events. */
    default void finishAll(Object listener) {
        notifyListener(listener);
    }

    default void dispatchEvent(Object listener) {
        notifyListener(listener);
    }
}
