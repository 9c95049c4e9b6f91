/*
 * Maps the four ListChangeCallback callbacks onto notify methods through default methods, so an
 * implementer writes only the notify methods.
 */
package unnamed;

/** List changes as an adapter's notices name them; notifyRangeChanged is the move. */
public interface ListChangeListener extends ListChangeCallback {
    void notifyChange(int position, Object payload, int count);

    void notifyRangeInserted(int position, int count);

    void notifyRangeRemoved(int position, int count);

    void notifyRangeChanged(int fromPosition, int toPosition);

    @Override
    default void onChanged(int position, Object payload, int count) {
        // Arguments keep their order, with the payload between position and count.
        notifyChange(position, payload, count);
    }

    @Override
    default void onInserted(int position, int count) {
        notifyRangeInserted(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        notifyRangeRemoved(position, count);
    }

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        // Both positions pass unchanged; a move carries no count.
        notifyRangeChanged(fromPosition, toPosition);
    }
}
