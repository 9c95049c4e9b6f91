package unnamed;

/** Told that the current index changed. */
public interface IndexCallback {
    default void onIndexChanged(int index) {
        dispatchIndex(index);
    }

    /** The same event under the name some implementers give it. */
    default void dispatchIndex(int index) {
        onIndexChanged(index);
    }
}
