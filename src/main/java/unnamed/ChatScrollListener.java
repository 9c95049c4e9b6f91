/*
 * Reacts to scrolling of a group call members list by reaching into the screen's views and its
 * call. When scrolling stops, it may snap the first row to the top. Any other state change hides
 * the hint and tooltip. Each scroll may ask the call for more members, then refreshes the views
 * and redraws the content.
 */
package unnamed;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.GroupCallMembersScreen;

public final class ChatScrollListener extends ScrollListenerBase {
   final GroupCallMembersScreen fragment;

   public ChatScrollListener(GroupCallMembersScreen fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onStateChanged(ScrollingListView listView, int newState) {
      // Any state other than 0 falls to the else branch.
      if (newState == 0) {
         // With the list top at 300, padding 0 and threshold 200, the value 100 passes if the bar
         // is taller than 100 and the list can still scroll down.
         int threshold = AndroidUtilities.dp(74.0F);
         // When scrolling stops with the list partly under the bar, snap the first item to the top.
         if (GroupCallMembersScreen.getListTop(this.fragment) - threshold + GroupCallMembersScreen.getTopPadding(this.fragment) < ActionBar.getBarHeight() && GroupCallMembersScreen.getListView(this.fragment).canScrollVertically(1)) {
            GroupCallMembersScreen.getListView(this.fragment).getChildAt(0);
            // The holder is null when position 0 is not laid out, so no snap happens then.
            RecyclerChildView holder = GroupCallMembersScreen.getListView(this.fragment).findViewHolderForAdapterPosition(0);
            if (holder != null && holder.itemView.getTop() > 0) {
               // Scrolling by the row's top offset brings that row to the top edge.
               GroupCallMembersScreen.getListView(this.fragment).smoothScrollVertically(0, holder.itemView.getTop(), null);
            }
         }
      } else {
         // Each popup is hidden only if the screen currently has one.
         if (GroupCallMembersScreen.getHintView(this.fragment) != null) {
            GroupCallMembersScreen.getHintView(this.fragment).hide(true);
         }

         if (GroupCallMembersScreen.getTooltip(this.fragment) != null) {
            GroupCallMembersScreen.getTooltip(this.fragment).hide(true);
         }
      }
   }

   @Override
   public final void onScrolled(ScrollingListView listView, int dx, int dy) {
      // An empty list skips both loading and the view refresh.
      if (GroupCallMembersScreen.getListView(this.fragment).getChildCount() > 0) {
         GroupCallMembersScreen fragment = this.fragment;
         ChatCall call = fragment.call;
         // Without a call, nothing is loaded or refreshed.
         if (call != null) {
            // More members are requested only when none are loading, the end is not reached, and
            // the last visible position is within five of the item count.
            if (!call.loadingMembers && !call.membersEndReached && GroupCallMembersScreen.getLayoutManager(fragment).findLastVisibleItemPosition() > GroupCallMembersScreen.getListAdapter(this.fragment).getItemCount() - 5) {
               this.fragment.call.loadMembers(false);
            }

            // The refresh and redraw run on every scroll event while a call exists, whether or not
            // a load started.
            GroupCallMembersScreen.updateViews(this.fragment);
            GroupCallMembersScreen.getContentView(this.fragment).invalidate();
         }
      }
   }
}
