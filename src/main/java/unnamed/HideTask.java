package unnamed;

import android.view.View;

/**
 * Hides a view after a delay.
 */
public class HideTask {
    public final View view;

    public HideTask(View view) {
        this.view = view;
    }

    public void schedule(long delay) {
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 9), delay);
    }

    public static void hideNow(HideTask task) {
        task.view.setVisibility(View.GONE);
    }
}
