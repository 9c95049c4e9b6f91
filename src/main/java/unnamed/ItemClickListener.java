/*
 * Adapts a click callback to QuickRepliesLayout. The action code fixed at construction picks the
 * static handler, which receives the panel, screen and item together with the position passed to
 * onItemClick.
 */
package unnamed;

import android.view.View;

/**
 * Chooses between two static QuickRepliesLayout handlers using the position value fixed at construction.
 */
public final class ItemClickListener implements ItemClickCallback {
    /**
     * This holds the action code given at construction, not a clicked position; onItemClick copies
     * it into action and forwards its own position argument instead.
     */
    public final int position;
    public final org.telegram.ui.Components.QuickRepliesLayout panel;
    public final org.telegram.ui.ReplyScreen chatActivity;
    public final AdapterItem adapterItem;

    public ItemClickListener(org.telegram.ui.Components.QuickRepliesLayout panel, org.telegram.ui.ReplyScreen chatActivity, AdapterItem adapterItem, int position) {
        this.position = position;
        this.panel = panel;
        this.chatActivity = chatActivity;
        this.adapterItem = adapterItem;
    }

    @Override
    public final void onItemClick(View view, int position) {
        int action = this.position;
        org.telegram.ui.Components.QuickRepliesLayout panel = this.panel;
        AdapterItem adapterItem = this.adapterItem;
        org.telegram.ui.ReplyScreen chatActivity = this.chatActivity;
        // Zero goes to fillInput; every other value, including negatives, goes to removeItem.
        switch (action) {
            case 0:
                org.telegram.ui.Components.QuickRepliesLayout.fillInput(panel, chatActivity, adapterItem, position);
                return;
            default:
                org.telegram.ui.Components.QuickRepliesLayout.removeItem(panel, chatActivity, adapterItem, position);
                return;
        }
    }
}
