/*
 * Static wrapper over AbsListView.scrollListBy; the class cannot be instantiated.
 */
package unnamed;

import android.widget.AbsListView;

public final class ScrollHelper {
    private ScrollHelper() {
    }

    public static void scrollBy(AbsListView list, int dy) {
        list.scrollListBy(dy);
    }
}
