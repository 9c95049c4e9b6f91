package unnamed;

import android.view.View;

/** Keeps the position of the list item long-pressed last. */
public class ListFragment {
    public int longPressedPosition = -1;

    public static void handleItemLongClick(ListFragment fragment, View view, int position) {
        fragment.longPressedPosition = position;
    }
}
