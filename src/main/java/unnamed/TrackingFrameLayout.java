/*
 * A FrameLayout that on each draw moves the screen's container vertically by the negative of its
 * own window position. It then keeps redrawing itself until the screen's animation end time
 * passes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.widget.FrameLayout;

public final class TrackingFrameLayout extends FrameLayout
{
    /**
     * Reused across draws; index 1 holds the y offset within the window.
     */
    private int[] loc;
    final OverlayScreen outer;

    public TrackingFrameLayout(final OverlayScreen outer, final Context context) {
        super(context);
        this.loc = new int[2];
        this.outer = outer;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (AndroidUtilities.skipDraw) {
            return;
        }
        this.getLocationInWindow(this.loc);
        // Keep the container shifted so it stays aligned with the window origin.
        if (OverlayScreen.getContainerView(this.outer).getTranslationY() != this.loc[1]) {
            OverlayScreen.getContainerView(this.outer).setTranslationY((float)(-this.loc[1]));
            OverlayScreen.getOverlayView(this.outer).invalidate();
        }
        // Invalidating from onDraw schedules another frame, so drawing repeats each frame until
        // elapsedRealtime reaches the end time.
        if (SystemClock.elapsedRealtime() < OverlayScreen.getAnimationEndTime(this.outer)) {
            this.invalidate();
        }
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // Every invalidation also repaints the overlay view, when that view exists.
        if (OverlayScreen.getOverlayView(this.outer) != null) {
            OverlayScreen.getOverlayView(this.outer).invalidate();
        }
    }
}
