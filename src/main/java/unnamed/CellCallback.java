package unnamed;

/** Told that a cell of a grid moved. */
public interface CellCallback {
    void onCellMoved(GridCell cell, float x, float y);
}
