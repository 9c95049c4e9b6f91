package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * Window insets as the app hands them around: equal when the platform insets are equal.
 */
public final class InsetsCompat {
    private final WindowInsets insets;

    private InsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static InsetsCompat wrap(View view, WindowInsets insets) {
        return new InsetsCompat(insets);
    }

    /** Installs handler for the window insets of view; null removes it. */
    public static void setOnApplyInsetsListener(View view, ApplyInsetsHandler handler) {
        view.setOnApplyWindowInsetsListener(handler == null ? null : new WindowInsetsListener(view, handler));
    }

    public WindowInsets toPlatformInsets() {
        return insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsCompat && Objects.equals(insets, ((InsetsCompat) other).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
