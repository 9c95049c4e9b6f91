package unnamed;

import android.view.View;

/**
 * Told which item of a view's data was tapped or long-pressed.
 */
public interface GestureListener {
    void onItemTap(View view, Object item);

    void onItemLongPress(View view, Object item);
}
