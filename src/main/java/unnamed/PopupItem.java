package unnamed;

/** An item of a popup menu with the action it runs. */
public class PopupItem {
    public final Runnable action;

    public PopupItem(Runnable action) {
        this.action = action;
    }
}
