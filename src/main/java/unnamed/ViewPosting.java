/*
 * Static helper that posts a task to run on the view's next animation frame.
 */
package unnamed;

import android.view.View;

public final class ViewPosting {
    private ViewPosting() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
