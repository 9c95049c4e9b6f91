package unnamed;

/** The adapter under the short names of its change notices. */
public abstract class EV0 extends RecyclerAdapter {
    public final void p(int positionStart, Object payload, int itemCount) {
        notifyItemRangeChanged(positionStart, payload, itemCount);
    }

    public final void r(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public final void q(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    public final void m(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }
}
