package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen whose tapped item opens a context menu at the tap. */
public class ContextMenuScreen extends BaseFragment {
    public int menuPosition = -1;
    public PopupMenu menu;

    public static void onItemTapped(ContextMenuScreen screen, Context context, View view, int position, float x) {
        screen.menuPosition = position;
        screen.menu = new PopupMenu(context, view);
        screen.menu.show();
    }
}
