/*
 * Handles a tap on a tab by selecting it in the strip and animating the horizontal scroller so the
 * tapped tab ends up centered. The shared AtomicBoolean is set to true before the selection
 * changes, so code sharing the flag can see a click-driven change in progress; nothing here resets
 * it. ValueUpdateListener receives the scroller, the start and end scroll positions, and the
 * previously selected and newly tapped tab views.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TabClickListener implements View.OnClickListener {
   public final HorizontalScrollView scrollView;
   public final TabStrip tabStrip;
   public final LinearLayout tabContainer;
   public final TabView tabView;
   public final AtomicBoolean scrolling;
   public final int targetIndex;

   public TabClickListener(TabStrip tabStrip, int targetIndex, LinearLayout tabContainer, AtomicBoolean scrolling, HorizontalScrollView scrollView, TabView tabView) {
      this.tabStrip = tabStrip;
      this.targetIndex = targetIndex;
      this.tabContainer = tabContainer;
      this.scrolling = scrolling;
      this.scrollView = scrollView;
      this.tabView = tabView;
   }

   @Override
   public final void onClick(View view) {
      TabStrip strip = this.tabStrip;
      int selectedIndex = strip.getSelectedTabIndex();
      int target = this.targetIndex;
      // Tapping the tab that is already selected does nothing: no flag change, no selection and no
      // animation.
      if (target != selectedIndex) {
         // The previous tab is looked up before selectTab runs, while the index still points at
         // the old selection.
         TabView previousTab = (TabView)this.tabContainer.getChildAt(selectedIndex);
         this.scrolling.set(true);
         strip.selectTab(target, true);
         HorizontalScrollView scroller = this.scrollView;
         int scrollX = scroller.getScrollX();
         float startScroll = (float)scrollX;
         TabView clickedTab = this.tabView;
         // For example, a tab at x=500 and 100 wide in a 300-wide scroller gives an end of 500 -
         // 100 = 400, so the visible range 400 to 700 is centered on the tab's middle at 550.
         int scrollerWidth = scroller.getWidth();
         int tabWidth = clickedTab.getWidth();
         // Scroll position that centers the clicked tab
         float endScroll = clickedTab.getX() - ((float)scrollerWidth - (float)tabWidth) / 2.0F;
         // The animator runs from 0 to 1 over 150 ms, and each fraction is handed to
         // ValueUpdateListener together with both scroll positions.
         ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F}).setDuration(150L);
         animator.setInterpolator(Easing.DEFAULT);
         animator.addUpdateListener(new ValueUpdateListener(scroller, startScroll, endScroll, previousTab, clickedTab));
         animator.start();
      }
   }
}
