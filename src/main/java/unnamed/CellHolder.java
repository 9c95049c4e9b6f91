package unnamed;

import java.util.ArrayList;

import org.telegram.ui.Cells.ListCell;

/** The rows of a list by position; a row's cell is updated once its item has loaded or failed. */
public class CellHolder {
    public final ArrayList<CharSequence> items = new ArrayList<>();

    public static void updateCell(CellHolder holder, boolean error, int position, ListCell cell) {
        cell.setText(position < holder.items.size() ? holder.items.get(position) : null);
        cell.setAlpha(error ? 0.5f : 1f);
    }
}
