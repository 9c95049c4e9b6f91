package unnamed;

import android.view.MenuItem;

/**
 * A menu: performItemAction on an item with a submenu opens that submenu (expandedItem); close
 * closes the menu.
 */
public final class MenuModel {
    public boolean open = true;
    public MenuItem expandedItem;

    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        if (!open || !item.isEnabled()) {
            return false;
        }
        if (item.hasSubMenu()) {
            expandedItem = item;
        }
        return true;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
        expandedItem = null;
    }
}
