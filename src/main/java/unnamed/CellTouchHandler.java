package unnamed;

/** Moves a grid cell to where it is dragged. */
public class CellTouchHandler {
    public void handleCellMoved(GridCell cell, float x, float y) {
        cell.setTranslationX(x);
        cell.setTranslationY(y);
    }
}
