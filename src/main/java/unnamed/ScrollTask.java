package unnamed;

import android.widget.AbsListView;
import android.view.View;

/**
 * Scrolls a list by a step each frame until its steps are used up.
 */
public class ScrollTask {
    public final AbsListView list;
    public final int stepPixels;
    public int stepsLeft;
    /** Auto-scroll state (TaskRunnable4 kind 2): the view being dragged over and the ramp. */
    public boolean active;
    public boolean restart;
    public boolean cancelPending;
    public View view;
    public final AutoScroller scroller = new AutoScroller();

    /** Whether the list can still move in the scroller's direction. */
    public boolean shouldScroll() {
        return scroller.scale != 0 && list.canScrollList(scroller.scale > 0 ? 1 : -1);
    }

    public ScrollTask(AbsListView list, int stepPixels, int steps) {
        this.list = list;
        this.stepPixels = stepPixels;
        this.stepsLeft = steps;
    }

    public void start() {
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 8));
    }

    public static void scrollStep(ScrollTask task) {
        if (task.stepsLeft > 0) {
            task.stepsLeft--;
            task.list.scrollListBy(task.stepPixels);
            AndroidUtilities.runOnUIThread(new DispatchRunnable2(task, 8), 16);
        }
    }
}
