package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * A popup showing a menu and the submenus opened from it, in shownMenus (CascadingEntry),
 * outermost first. While closingSilently is set, a menu closes without closing the popup.
 */
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<CascadingEntry> shownMenus = new ArrayList<>();
    /** Takes the pointer entering an item of a shown menu or leaving a menu. */
    public final MenuHoverListener hoverListener = new FieldWriterHelper(this);
    public boolean closingSilently;
    public boolean showing = true;

    /** Shows menu after the ones shown, as the submenu of the last. */
    public void show(MenuModel menu) {
        menu.popup = this;
        shownMenus.add(new CascadingEntry(menu));
    }

    /** A closed menu goes with the menus opened from it; unless silent, the popup goes too. */
    public void onCloseMenu(MenuModel menu) {
        for (int i = 0; i < shownMenus.size(); i++) {
            if (shownMenus.get(i).menu == menu) {
                shownMenus.subList(i, shownMenus.size()).clear();
                showing = closingSilently;
                return;
            }
        }
    }
}
