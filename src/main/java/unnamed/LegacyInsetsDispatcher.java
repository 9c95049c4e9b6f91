package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Below API 30 the platform gives insets only to the view's own listener, not to insets-animation
 * callbacks; the app sets no such callback, so there is no one else to hand them to.
 */
public final class LegacyInsetsDispatcher {
    private LegacyInsetsDispatcher() {
    }

    public static void dispatch(WindowInsets insets, View view) {
    }
}
