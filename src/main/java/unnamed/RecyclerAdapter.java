/*
 * Base for a list's data source: subclasses create and bind rows. The final notify methods forward
 * each change to the RecyclerView that registered itself as observer.
 */
package unnamed;

import android.view.ViewGroup;

/** Makes and binds the rows of a RecyclerView and tells it how its items changed. */
public abstract class RecyclerAdapter {
    /**
     * Set by RecyclerView.setAdapter; while it is null, every notify call does nothing.
     */
    RecyclerView observer;

    public abstract int getItemCount();

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public final void notifyDataSetChanged() {
        if (observer != null) {
            observer.onDataSetChanged();
        }
    }

    public final void notifyItemChanged(int position) {
        // Single-item calls are ranges of one.
        notifyItemRangeChanged(position, null, 1);
    }

    public final void notifyItemChangedWithPayload(int position, Object payload) {
        notifyItemRangeChanged(position, payload, 1);
    }

    public final void notifyItemInserted(int position) {
        notifyItemRangeInserted(position, 1);
    }

    public final void notifyItemRemoved(int position) {
        notifyItemRangeRemoved(position, 1);
    }

    /**
     * The payload is not passed on; only the kind and range reach the view.
     */
    public final void notifyItemRangeChanged(int positionStart, Object payload, int itemCount) {
        notify(0, positionStart, itemCount);
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        notify(1, positionStart, itemCount);
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        notify(2, positionStart, itemCount);
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        // For moves, the two values are the from and to positions, not a start and a count.
        notify(3, fromPosition, toPosition);
    }

    /**
     * Kind 0 is change, 1 insert, 2 remove and 3 move, matching RecyclerView.onAdapterChange.
     */
    private void notify(int kind, int a, int b) {
        if (observer != null) {
            observer.onAdapterChange(kind, a, b);
        }
    }
}
