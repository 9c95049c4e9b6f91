/*
 * Relays a button click in the popup layout to that layout's callback, if one is set.
 */
package unnamed;

import android.view.View;

import org.telegram.ui.Components.PopupLayout;

public final class PopupButtonClickListener implements View.OnClickListener {
    final PopupLayout owner;

    public PopupButtonClickListener(PopupLayout popupLayout) {
        this.owner = popupLayout;
    }

    @Override
    public final void onClick(View view) {
        // With no callback set, the click is ignored rather than failing.
        if (PopupLayout.getCallback(this.owner) != null) {
            PopupLayout.getCallback(this.owner).onButtonClick();
        }
    }
}
