package unnamed;

/** Runs a popup item's action after closing the popup. */
public class PopupLauncher {
    public static void onPopupClick(PopupLauncher launcher, PopupItem item, PopupBase popup) {
        popup.dismiss();
        item.action.run();
    }
}
