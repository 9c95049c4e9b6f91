package unnamed;

import android.view.MenuItem;

/**
 * An item of a MenuModel.
 */
public interface MenuItemEntry extends MenuItem {
}
