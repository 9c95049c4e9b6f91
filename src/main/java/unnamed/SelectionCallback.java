package unnamed;

/** Told that an item was selected. */
public interface SelectionCallback {
    default void onItemSelected(int index) {
        onSelect(index, false);
    }

    /** The same event for implementers that report whether they took it. */
    default boolean onSelect(int index, boolean flag) {
        onItemSelected(index);
        return true;
    }
}
