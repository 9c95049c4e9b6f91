/*
 * Panel view whose dismissal clears the shown flag of the PanelHostActivity reached through the
 * delegate's this$0 reference.
 */
package unnamed;

import android.content.Context;

import org.telegram.ui.PanelHostActivity;

public final class PanelDialogView extends BasePanelView {

    final PanelHostDelegate parent;

    public PanelDialogView(PanelHostDelegate game, Context context) {
        super(context, 2);
        parent = game;
    }

    @Override
    public final void onDismiss() {
        PanelHostActivity.setPanelShown(parent.this$0, false);
    }
}
