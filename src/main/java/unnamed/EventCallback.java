package unnamed;

/** Told that an event happened. */
public interface EventCallback {
    default void onEvent() {
        onEvent(null);
    }

    /** The same event with what the view reported. */
    default void onEvent(ViewEvent event) {
        onEvent();
    }
}
