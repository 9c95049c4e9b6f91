package unnamed;

/**
 * A list scroll listener as the code calls it: a(list, state) when the scroll state changes,
 * b(list, dx, dy) when the list scrolls.
 */
public abstract class RV0 extends ScrollListenerBase {
    public void a(cW0 listView, int newState) {
    }

    public void b(cW0 listView, int dx, int dy) {
    }

    @Override
    public void onStateChanged(cW0 list, int newState) {
        a(list, newState);
    }

    @Override
    public void onScrolled(cW0 list, int dx, int dy) {
        b(list, dx, dy);
    }
}
