package unnamed;

import android.view.View;

/** Told that a view moved. */
public interface ViewCallback {
    void onViewMoved(float x, float y, View view);
}
