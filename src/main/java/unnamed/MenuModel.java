package unnamed;

import android.view.MenuItem;

/**
 * A menu: performItemAction on an item with a submenu keeps it (expandedItem) and opens a new menu
 * in the popup that shows this menu; close closes the menu.
 */
public final class MenuModel {
    public boolean open = true;
    public MenuItem expandedItem;
    public CascadingPopup popup;

    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        if (!open || !item.isEnabled()) {
            return false;
        }
        if (item.hasSubMenu()) {
            expandedItem = item;
            if (popup != null) {
                popup.show(new MenuModel());
            }
        }
        return true;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
        expandedItem = null;
        if (popup != null) {
            popup.onCloseMenu(this);
        }
    }
}
