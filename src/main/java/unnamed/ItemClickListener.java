package unnamed;

import android.view.View;

/**
 * Chooses between two static F1 handlers using the position value fixed at construction.
 */
public final class ItemClickListener implements ItemClickCallback {
    public final int position;
    public final org.telegram.ui.Components.F1 panel;
    public final org.telegram.ui.ReplyScreen chatActivity;
    public final AdapterItem adapterItem;

    public ItemClickListener(org.telegram.ui.Components.F1 panel, org.telegram.ui.ReplyScreen chatActivity, AdapterItem adapterItem, int position) {
        this.position = position;
        this.panel = panel;
        this.chatActivity = chatActivity;
        this.adapterItem = adapterItem;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The stored position selects the handler; the clicked position is passed through
        // unchanged.
        int action = this.position;
        org.telegram.ui.Components.F1 panel = this.panel;
        AdapterItem adapterItem = this.adapterItem;
        org.telegram.ui.ReplyScreen chatActivity = this.chatActivity;
        // Zero goes to b0; every other value, including negatives, goes to P.
        switch (action) {
            case 0:
                org.telegram.ui.Components.F1.b0(panel, chatActivity, adapterItem, position);
                return;
            default:
                org.telegram.ui.Components.F1.P(panel, chatActivity, adapterItem, position);
                return;
        }
    }
}
