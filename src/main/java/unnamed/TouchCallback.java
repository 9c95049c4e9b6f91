package unnamed;

import android.view.View;

/** Told that a view was touched. */
public interface TouchCallback {
    void onViewTouched(float x, float y, int action, View view);
}
