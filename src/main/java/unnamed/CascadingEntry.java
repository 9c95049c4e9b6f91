package unnamed;

/**
 * One menu shown in a CascadingPopup.
 */
public final class CascadingEntry {
    public final MenuModel menu;

    public CascadingEntry(MenuModel menu) {
        this.menu = menu;
    }
}
