package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A new size for a view, applied on the UI turn after it is asked for (outside a layout pass).
 */
public class ResizeTask {
    public final View view;
    public final int width;
    public final int height;

    public ResizeTask(View view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public void post() {
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 23));
    }

    public static void applyResize(ResizeTask task) {
        ViewGroup.LayoutParams params = task.view.getLayoutParams();
        params.width = task.width;
        params.height = task.height;
        task.view.setLayoutParams(params);
    }
}
