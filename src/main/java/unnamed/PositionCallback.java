package unnamed;

/** Told that a position changed. */
public interface PositionCallback {
    void onPositionChanged(int position);
}
