package unnamed;

/** Told that the current index changed. */
public interface IndexCallback {
    void onIndexChanged(int index);
}
