/*
 * A touch listener that consumes every touch event, so the touched view's own touch handling is
 * skipped.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    final OverlayHost outer;

    public TouchBlocker(OverlayHost overlayHost) {
        this.outer = overlayHost;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
