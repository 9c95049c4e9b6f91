package unnamed;

/**
 * Follows a list's scroll state (0 idle, 1 dragged, 2 settling) and its scrolling.
 */
public abstract class ScrollListenerBase {
    public void onStateChanged(ScrollingListView list, int newState) {
    }

    public void onScrolled(ScrollingListView list, int dx, int dy) {
    }
}
