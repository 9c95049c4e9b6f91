package unnamed;

/**
 * Ties a popup menu to the screen that opened it.
 */
public class PopupMenuDelegate {
    public final PopupOwner holder;

    public PopupMenuDelegate(PopupOwner holder) {
        this.holder = holder;
    }
}
