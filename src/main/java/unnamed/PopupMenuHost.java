package unnamed;

/** The row-click side of a GIF popup: this$0 is the popup it belongs to. */
public final class PopupMenuHost {
    public final PopupMenuHolder this$0;

    public PopupMenuHost(PopupMenuHolder holder) {
        this$0 = holder;
    }
}
