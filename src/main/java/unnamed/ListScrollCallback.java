/*
 * Listens to the list of a playlist sheet. When scrolling stops, it snaps the list so the first
 * item settles near the top. When state 1 begins, it hides the keyboard. On each scroll, it
 * refreshes the sheet's offset and empty view, and outside search it asks for more playlist items
 * near the loading edge. Scroll states other than 0 and 1 are ignored.
 */
package unnamed;

import org.telegram.messenger.MediaController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.Components.PlaylistSheet;

final public class ListScrollCallback extends ScrollListenerBase {

    final PlaylistSheet owner;

    public ListScrollCallback(PlaylistSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(ScrollingListView recyclerView, int newState) {
        if (newState == 0) {
            int halfItemHeight = AndroidUtilities.dp(13.0f);
            // Snapping applies only when offset minus padding minus dp(13) plus the search header
            // height is below the action bar height, and the list can still scroll down.
            if (PlaylistSheet.getScrollOffsetY(owner) - PlaylistSheet.getTopPadding(owner) - halfItemHeight + PlaylistSheet.getSearchHeaderHeight(owner) < ActionBar.getBarHeight() && PlaylistSheet.getListView(owner).canScrollVertically(1)) {
                PlaylistSheet.getListView(owner).getChildAt(0);
                RecyclerChildView listChild = PlaylistSheet.getListView(owner).findViewHolderForAdapterPosition(0);
                // The list scrolls only when the first child's top is below AndroidUtilities.dp(7.0f), and then
                // by the excess.
                if (listChild != null && listChild.itemView.getTop() > AndroidUtilities.dp(7.0f)) {
                    PlaylistSheet.getListView(owner).smoothScrollVertically(0, listChild.itemView.getTop() - AndroidUtilities.dp(7.0f), null);
                }
            }
        } else if (newState == 1) {
            AndroidUtilities.hideKeyboard(owner.getCurrentFocus());
        }
    }

    @Override
    public void onScrolled(ScrollingListView recyclerView, int dx, int dy) {
        // Offset and empty view update on every scroll, even while searching.
        PlaylistSheet.updateScrollOffset(owner);
        owner.updateEmptyView();
        if (!PlaylistSheet.isSearching(owner)) {
            int firstVisibleItem = PlaylistSheet.getListView(owner).findFirstVisibleItemPosition();
            // Counts visible positions, and 0 when none is visible: first 5 and last 12 give 8.
            int visibleItemCount = firstVisibleItem == -1 ? 0 : Math.abs(PlaylistSheet.getListView(owner).findLastVisibleItemPosition() - firstVisibleItem) + 1;
            int totalItemCount = recyclerView.getListAdapter().getItemCount();

            MediaController.getInstance();

            // PlaybackSettings.playlistReversed picks the direction: when set, loadMorePlaylist
            // fires within the first 10 items; otherwise it fires within 10 of the end.
            if (PlaybackSettings.playlistReversed) {
                // Close to the first items
                if (firstVisibleItem < 10) {
                    MediaController.getInstance().loadMorePlaylist();
                }
            } else {
                // Close to the last items
                if (firstVisibleItem + visibleItemCount > totalItemCount - 10) {
                    // The load is requested on every scroll event inside the range, not once. With
                    // 100 items and 8 visible from 85, it loads, since 93 > 90.
                    MediaController.getInstance().loadMorePlaylist();
                }
            }
        }
    }
}
