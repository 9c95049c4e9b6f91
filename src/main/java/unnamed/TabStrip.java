/*
 * A horizontal strip of tabs inside a scroll view 44dp high. addTab appends a TabView and gives
 * its click to a TabClickListener, together with this strip, the tab index, the container, the
 * scroll view and the shared scrolling flag. selectedTabIndex tracks the current tab. selectTab
 * without animation moves the highlight between the two tabs directly.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A scrolling strip of tabs; a click selects the tab and scrolls it to the centre.
 */
public class TabStrip extends FrameLayout {
    public final HorizontalScrollView scrollView;
    public final LinearLayout tabContainer;
    /** Set while a click moves the strip, so that it is not moved from elsewhere meanwhile. */
    public final AtomicBoolean scrolling = new AtomicBoolean();
    private int selectedTabIndex;

    public TabStrip(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        // -2 (wrap content) lets the row grow wider than the screen so that it scrolls; -1 (match
        // parent) fills the height.
        scrollView.addView(tabContainer, new LayoutParams(-2, -1));
        addView(scrollView, new LayoutParams(-1, AndroidUtilities.dp(44)));
    }

    public TabView addTab(CharSequence title) {
        TabView tabView = new TabView(getContext());
        tabView.setText(title);
        // The index is the child count before adding, so tabs are numbered 0, 1, 2 in the order
        // they were added.
        int index = tabContainer.getChildCount();
        tabView.setOnClickListener(new TabClickListener(this, index, tabContainer, scrolling, scrollView, tabView));
        tabContainer.addView(tabView, new LinearLayout.LayoutParams(-2, -1));
        // A tab added at the already selected index, 0 at first, starts fully highlighted.
        if (index == selectedTabIndex) {
            tabView.setSelectedProgress(1);
        }
        return tabView;
    }

    public int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    public void selectTab(int index, boolean animated) {
        // With animated set, only the index changes and no tab's progress is touched; without it,
        // both indexes must name tabs that exist.
        if (!animated) {
            ((TabView) tabContainer.getChildAt(selectedTabIndex)).setSelectedProgress(0);
            ((TabView) tabContainer.getChildAt(index)).setSelectedProgress(1);
        }
        selectedTabIndex = index;
    }
}
