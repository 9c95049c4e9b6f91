package unnamed;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.GroupCallMembersScreen;

public final class ChatScrollListener extends RV0 {
   final GroupCallMembersScreen fragment;

   public ChatScrollListener(GroupCallMembersScreen fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a(cW0 listView, int newState) {
      // State 0 runs the snap check; any other state hides the hint and tooltip.
      if (newState == 0) {
         int threshold = AndroidUtilities.dp(74.0F);
         // When scrolling stops with the list partly under the bar, snap the first item to the top.
         if (GroupCallMembersScreen.getListTop(this.fragment) - threshold + GroupCallMembersScreen.getTopPadding(this.fragment) < ActionBar.getBarHeight() && GroupCallMembersScreen.getListView(this.fragment).canScrollVertically(1)) {
            GroupCallMembersScreen.getListView(this.fragment).getChildAt(0);
            RecyclerChildView holder = (RecyclerChildView)GroupCallMembersScreen.getListView(this.fragment).L(0);
            // Scrolls by the first item's top offset so it lines up at the top.
            if (holder != null && holder.itemView.getTop() > 0) {
               GroupCallMembersScreen.getListView(this.fragment).U0(0, holder.itemView.getTop(), null);
            }
         }
      } else {
         if (GroupCallMembersScreen.getHintView(this.fragment) != null) {
            GroupCallMembersScreen.getHintView(this.fragment).hide(true);
         }

         if (GroupCallMembersScreen.getTooltip(this.fragment) != null) {
            GroupCallMembersScreen.getTooltip(this.fragment).hide(true);
         }
      }
   }

   @Override
   public final void b(cW0 listView, int dx, int dy) {
      if (GroupCallMembersScreen.getListView(this.fragment).getChildCount() > 0) {
         GroupCallMembersScreen fragment = this.fragment;
         ChatCall call = fragment.call;
         if (call != null) {
            // More members are requested only when none are loading, the end is not reached, and
            // W0 is within five of e().
            if (!call.loadingMembers && !call.membersEndReached && GroupCallMembersScreen.getLayoutManager(fragment).W0() > GroupCallMembersScreen.getListAdapter(this.fragment).e() - 5) {
               this.fragment.call.loadMembers(false);
            }

            // Runs on every scroll while a call exists, even when no load starts.
            GroupCallMembersScreen.updateViews(this.fragment);
            GroupCallMembersScreen.getContentView(this.fragment).invalidate();
         }
      }
   }
}
