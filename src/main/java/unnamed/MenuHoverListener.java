package unnamed;

import android.view.MenuItem;

/**
 * Told when the pointer enters an item of a shown menu (scheduleNext) and when it leaves the menu
 * (cancelScheduled).
 */
public interface MenuHoverListener {
    void scheduleNext(MenuModel menu, MenuItemEntry item);

    void cancelScheduled(MenuModel menu, MenuItem item);
}
