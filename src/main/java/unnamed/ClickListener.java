package unnamed;

/**
 * Listener of an action bar: its back button (id -1) and its menu items (their ids).
 */
public abstract class ClickListener {
    public void onItemClick(int id) {
    }
}
