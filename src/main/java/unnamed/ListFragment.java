package unnamed;

import android.view.View;

/** A screen with a list whose items can be long-pressed. */
public class ListFragment {
    public int longPressedPosition = -1;

    public static void handleItemLongClick(ListFragment fragment, View view, int position) {
        fragment.longPressedPosition = position;
    }
}
