package unnamed;

/** Told when its popup was closed. */
public interface PopupHost {
    void onPopupDismissed();
}
