package unnamed;

/** Told that an item was selected. */
public interface SelectionCallback {
    void onItemSelected(int index);
}
