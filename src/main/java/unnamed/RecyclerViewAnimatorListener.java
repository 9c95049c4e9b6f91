package unnamed;

/** A RecyclerView's side of its item animator and of its ChildHelper. */
public final class RecyclerViewAnimatorListener implements ItemAnimatorListener {
    public final RecyclerView recyclerView;

    public RecyclerViewAnimatorListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void removeViewAt(int index) {
        recyclerView.removeViewAt(index);
    }
}
