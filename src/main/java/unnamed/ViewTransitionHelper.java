/*
 * Static helper that sets a view's transition name directly through the View method.
 */
package unnamed;

import android.view.View;

public final class ViewTransitionHelper {
    private ViewTransitionHelper() {
    }

    public static void setTransitionName(View view, String name) {
        view.setTransitionName(name);
    }
}
