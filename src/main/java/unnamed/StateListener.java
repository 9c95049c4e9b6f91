package unnamed;

/** Listener that ActionProvider.addListener registers; told of state changes. */
public interface StateListener {
    /** Whether the listener wants to hear of this item; by default it does not. */
    default boolean canHandle(NotifyItem item) {
        return false;
    }

    default void onStateChanged(NotifyItem item, boolean removed) {
    }
}
