package unnamed;

/** Parameters of the views of a list, and which items are enabled. */
public interface ItemStateProvider {
    ViewParams getViewParams();

    boolean isItemEnabled(int index);

    ViewParams getOverlayParams();
}
