package unnamed;

import android.view.View;

/**
 * Hides a view after a delay.
 */
public class HideTask {
    public final View view;
    private final DispatchRunnable2 hideRunnable = new DispatchRunnable2(this, 9);

    public HideTask(View view) {
        this.view = view;
    }

    /** Hides the view after delay, in place of a hide scheduled before. */
    public void schedule(long delay) {
        AndroidUtilities.cancelRunOnUIThread(hideRunnable);
        AndroidUtilities.runOnUIThread(hideRunnable, delay);
    }

    public static void hideNow(HideTask task) {
        task.view.setVisibility(View.GONE);
    }
}
