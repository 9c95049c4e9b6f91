/*
 * Forwards long-press drag events from the dialogs search list to DialogsScreen. The preview is
 * moved or ended only while the display is wider than it is tall.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import org.telegram.ui.Components.SearchListView;
import org.telegram.ui.DialogsScreen;

public final class DialogsDragListener implements LongPressMoveListener {

  final DialogsScreen outer;
    public DialogsDragListener(DialogsScreen screen) {

      this.outer = screen;
    }

    @Override
    public final void onRelease() {
        Point displaySize = AndroidUtilities.displaySize;
        // A square or portrait display (x <= y) skips endPreview; for example, 1080 by 2400
        // ignores the release.
        if (displaySize.x > displaySize.y) {
            outer.endPreview();
        }

    }

    @Override
    public final void onMove(float offset) {
        Point displaySize = AndroidUtilities.displaySize;
        if (displaySize.x > displaySize.y) {
            outer.movePreview(offset);
        }

    }

    @Override
    public final boolean onItemLongPress(float x, float y, int position, View view) {
        DialogsScreen screen = outer;
        SearchListView searchListView = DialogsScreen.getSearchContainer(screen).searchListView;
        // Passes view, position and coordinates, -1 as the fifth argument and the search
        // container's adapter, then returns the screen's answer unchanged.
        return screen.onItemLongPressed(view, position, x, y, -1, DialogsScreen.getSearchContainer(outer).dialogsSearchAdapter);
    }
}
