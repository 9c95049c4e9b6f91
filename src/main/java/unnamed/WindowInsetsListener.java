/*
 * Wraps window insets in InsetsCompat, passes them to the listener as an ApplyInsetsHandler and
 * returns its result as platform insets. Below API 30 it first dispatches the raw insets to the
 * target view. When the insets equal lastInsets, it returns at once without storing them or
 * calling InsetsRequester. From API 30 the handler's result is returned directly.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View targetView;
    public final ApplyInsetsListener listener;
    public InsetsCompat lastInsets;

    public WindowInsetsListener(View targetView, ApplyInsetsListener listener) {
        this.targetView = targetView;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InsetsCompat compat = InsetsCompat.wrap(view, windowInsets);
        int sdk = Build.VERSION.SDK_INT;
        ApplyInsetsListener listener = this.listener;

        if (sdk < 30) {
            LegacyInsetsDispatcher.dispatch(windowInsets, this.targetView);

            // Equal insets skip both the lastInsets store and the InsetsRequester call below,
            // though the handler still runs.
            if (compat.equals(this.lastInsets)) {
                ApplyInsetsHandler kj = (ApplyInsetsHandler) listener;
                return kj.onApplyInsets(view, compat).toPlatformInsets();
            }
        }

        this.lastInsets = compat;
        // The listener must be an ApplyInsetsHandler, or this cast throws ClassCastException.
        ApplyInsetsHandler kj = (ApplyInsetsHandler) listener;
        InsetsCompat result = kj.onApplyInsets(view, compat);

        if (sdk >= 30) {
            return result.toPlatformInsets();
        }

        Field field = ViewFields.cachedField;
        InsetsRequester.request(view);
        return result.toPlatformInsets();
    }
}
