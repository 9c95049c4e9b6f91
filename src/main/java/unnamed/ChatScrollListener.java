package unnamed;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.v4;

public final class ChatScrollListener extends RV0 {
   final v4 fragment;

   public ChatScrollListener(v4 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a(cW0 listView, int newState) {
      // State 0 runs the snap check; any other state hides the hint and tooltip.
      if (newState == 0) {
         int threshold = AndroidUtilities.dp(74.0F);
         // When scrolling stops with the list partly under the bar, snap the first item to the top.
         if (v4.getListTop(this.fragment) - threshold + v4.getTopPadding(this.fragment) < ActionBar.getBarHeight() && v4.getListView(this.fragment).canScrollVertically(1)) {
            v4.getListView(this.fragment).getChildAt(0);
            RecyclerChildView holder = (RecyclerChildView)v4.getListView(this.fragment).L(0);
            // Scrolls by the first item's top offset so it lines up at the top.
            if (holder != null && holder.itemView.getTop() > 0) {
               v4.getListView(this.fragment).U0(0, holder.itemView.getTop(), null);
            }
         }
      } else {
         if (v4.getHintView(this.fragment) != null) {
            v4.getHintView(this.fragment).hide(true);
         }

         if (v4.getTooltip(this.fragment) != null) {
            v4.getTooltip(this.fragment).hide(true);
         }
      }
   }

   @Override
   public final void b(cW0 listView, int dx, int dy) {
      if (v4.getListView(this.fragment).getChildCount() > 0) {
         v4 fragment = this.fragment;
         ChatCall call = fragment.call;
         if (call != null) {
            // More members are requested only when none are loading, the end is not reached, and
            // W0 is within five of e().
            if (!call.loadingMembers && !call.membersEndReached && v4.getLayoutManager(fragment).W0() > v4.getListAdapter(this.fragment).e() - 5) {
               this.fragment.call.loadMembers(false);
            }

            // Runs on every scroll while a call exists, even when no load starts.
            v4.updateViews(this.fragment);
            v4.getContentView(this.fragment).invalidate();
         }
      }
   }
}
