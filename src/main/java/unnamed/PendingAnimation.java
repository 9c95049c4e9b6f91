package unnamed;

import android.view.View;

/**
 * A fade of a view to an alpha, started on the UI turn after it is asked for.
 */
public class PendingAnimation {
    public final View view;
    public final float toAlpha;

    public PendingAnimation(View view, float toAlpha) {
        this.view = view;
        this.toAlpha = toAlpha;
    }

    public void post() {
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 2));
    }

    public static void startPending(PendingAnimation animation) {
        animation.view.animate().alpha(animation.toAlpha).setDuration(200);
    }
}
