package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * Pages stacked as children; only the current page shows, switched on the UI turn after it is set.
 */
public class PagedLayoutView extends FrameLayout {
    public int currentPage;

    public PagedLayoutView(Context context) {
        super(context);
    }

    public void setPage(int page) {
        currentPage = page;
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 15));
    }

    public static void updatePages(PagedLayoutView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setVisibility(i == view.currentPage ? VISIBLE : GONE);
        }
    }
}
