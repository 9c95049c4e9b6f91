package unnamed;

import android.widget.AbsListView;

/**
 * Scrolls a list by a step each frame until its steps are used up.
 */
public class ScrollTask {
    public final AbsListView list;
    public final int stepPixels;
    public int stepsLeft;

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
