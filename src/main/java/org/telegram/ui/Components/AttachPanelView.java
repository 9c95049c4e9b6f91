package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * The bar of an attach panel: shows how many items are picked, and hides while none is.
 */
public class AttachPanelView extends TextView {
    public int selectedCount;

    public AttachPanelView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Counts the picked items; the bar follows on the next UI turn. */
    public void setSelectedCount(int count) {
        selectedCount = count;
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 19));
    }

    public static void updatePanel(AttachPanelView view) {
        view.setText(String.valueOf(view.selectedCount));
        view.setVisibility(view.selectedCount > 0 ? VISIBLE : GONE);
    }
}
