package unnamed;

import org.telegram.messenger.MediaController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.Components.r;

final public class ListScrollCallback extends ScrollListenerBase {

    final r owner;

    public ListScrollCallback(r owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(cW0 recyclerView, int newState) {
        if (newState == 0) {
            int halfItemHeight = AndroidUtilities.dp(13.0f);
            if (r.H1(owner) - r.l2(owner) - halfItemHeight + r.m2(owner) < ActionBar.getBarHeight() && r.z1(owner).canScrollVertically(1)) {
                r.z1(owner).getChildAt(0);
                RecyclerChildView listChild = (RecyclerChildView) r.z1(owner).L(0);
                // The list scrolls only when the first child's top is below AndroidUtilities.dp(7.0f), and then
                // by the excess.
                if (listChild != null && listChild.itemView.getTop() > AndroidUtilities.dp(7.0f)) {
                    r.z1(owner).U0(0, listChild.itemView.getTop() - AndroidUtilities.dp(7.0f), null);
                }
            }
        } else if (newState == 1) {
            AndroidUtilities.hideKeyboard(owner.getCurrentFocus());
        }
    }

    @Override
    public void onScrolled(cW0 recyclerView, int dx, int dy) {
        r.X1(owner);
        owner.C2();
        if (!r.L1(owner)) {
            int firstVisibleItem = r.x1(owner).V0();
            // -1 means nothing is visible, so the count is 0. For example, first 5 and last 9
            // gives 5 items.
            int visibleItemCount = firstVisibleItem == -1 ? 0 : Math.abs(r.x1(owner).W0() - firstVisibleItem) + 1;
            int totalItemCount = recyclerView.O().e();

            MediaController.t();

            // PlaybackSettings.playlistReversed picks the direction: when set, E fires within the
            // first 10 items; otherwise it fires within 10 of the end.
            if (PlaybackSettings.playlistReversed) {
                // Close to the first items
                if (firstVisibleItem < 10) {
                    MediaController.t().E();
                }
            } else {
                // Close to the last items
                if (firstVisibleItem + visibleItemCount > totalItemCount - 10) {
                    MediaController.t().E();
                }
            }
        }
    }
}
