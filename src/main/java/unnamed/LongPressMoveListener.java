package unnamed;

import android.view.View;

/**
 * A long press on a list row, and the finger's moves and release after it.
 */
public interface LongPressMoveListener {
    boolean onItemLongPress(float x, float y, int position, View view);

    void onMove(float offset);

    void onRelease();
}
