package unnamed;

/** Told that an event happened. */
public interface EventCallback {
    void onEvent();
}
