package unnamed;

/** Told after a state holder takes a new state. */
public interface StateObserver {
    void onStateUpdated();
}
