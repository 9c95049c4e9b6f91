package unnamed;

/** Chooses which child a RecyclerView draws at each drawing position. */
public interface DrawingOrderCallback {
    int adjustOverdrawPosition(int childCount, int drawingPosition);
}
