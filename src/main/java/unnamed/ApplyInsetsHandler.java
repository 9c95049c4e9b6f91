package unnamed;

import android.view.View;

/**
 * Handles the window insets of a view and returns what is left for its children.
 */
public interface ApplyInsetsHandler extends ApplyInsetsListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);
}
