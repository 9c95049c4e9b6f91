package unnamed;

/** A button of the photo viewer's sheet with the action it runs. */
public class ViewerItem {
    public final Runnable action;

    public ViewerItem(Runnable action) {
        this.action = action;
    }
}
