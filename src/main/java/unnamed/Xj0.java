package unnamed;

/** List changes under their short names: c changed, i inserted, k removed, l moved. */
public interface Xj0 extends ListChangeCallback {
    void c(int position, Object payload, int count);

    void i(int position, int count);

    void k(int position, int count);

    void l(int fromPosition, int toPosition);

    @Override
    default void onChanged(int position, Object payload, int count) {
        c(position, payload, count);
    }

    @Override
    default void onInserted(int position, int count) {
        i(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        k(position, count);
    }

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        l(fromPosition, toPosition);
    }
}
