package unnamed;

/**
 * Receives the changes of a list as position ranges.
 */
public interface ListChangeCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, Object payload, int count);
}
