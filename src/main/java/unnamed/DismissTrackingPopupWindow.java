/*
 * Popup window that, on dismiss, hides itself and clears its owner's popup reference and showing
 * flag. It then refreshes the owner if shouldRefresh allows.
 */
package unnamed;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;

public final class DismissTrackingPopupWindow extends ActionBarPopupWindow {
    final PopupMenuDelegate host;

    public DismissTrackingPopupWindow(PopupMenuDelegate delegate, ActionBarPopupWindow.ActionBarPopupWindowLayout layout) {
        // -2 is WRAP_CONTENT for both width and height.
        super(layout, -2, -2);
        this.host = delegate;
    }

    @Override
    public final void dismiss() {
        hide(true);
        PopupOwner owner = host.holder;
        owner.popupWindow = null;
        PopupOwner.setPopupShowing(owner, false);
        if (PopupOwner.shouldRefresh(host.holder)) {
            host.holder.refresh();
        }
    }
}
