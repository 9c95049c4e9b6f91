package unnamed;

/**
 * Compares an old list with a new one, item by item.
 */
public abstract class DiffCallback {
    public abstract int getOldListSize();

    public abstract int getNewListSize();

    public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

    public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

    /** Whether the new list shows anything other than the old one. */
    public boolean hasChanges() {
        if (getOldListSize() != getNewListSize()) {
            return true;
        }
        for (int i = 0; i < getOldListSize(); i++) {
            if (!areItemsTheSame(i, i) || !areContentsTheSame(i, i)) {
                return true;
            }
        }
        return false;
    }
}
