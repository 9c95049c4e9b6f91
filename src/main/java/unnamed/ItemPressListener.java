package unnamed;

import android.view.View;

/** Long press and scroll over a view. */
public interface ItemPressListener {
    boolean onLongPress(View view);

    void onScroll(float x, float y, View view);
}
