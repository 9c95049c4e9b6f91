package unnamed;

/**
 * The hover listener of a CascadingPopup (value).
 */
public final class PopupHoverCallback {
    public final CascadingPopup value;

    public PopupHoverCallback(CascadingPopup value) {
        this.value = value;
    }
}
