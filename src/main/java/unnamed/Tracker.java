package unnamed;

/** Told when tracking starts. */
public interface Tracker {
    void onStart();
}
