package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Screen with an overlay whose container stays aligned to the window while the screen moves.
 */
public class OverlayScreen extends BaseFragment {
    private FrameLayout containerView;
    private View overlayView;
    private long animationEndTime;

    public static FrameLayout getContainerView(OverlayScreen screen) {
        return screen.containerView;
    }

    public static View getOverlayView(OverlayScreen screen) {
        return screen.overlayView;
    }

    public static long getAnimationEndTime(OverlayScreen screen) {
        return screen.animationEndTime;
    }

    @Override
    public View createView(Context context) {
        TrackingFrameLayout frameLayout = new TrackingFrameLayout(this, context);
        frameLayout.setWillNotDraw(false);
        containerView = new FrameLayout(context);
        frameLayout.addView(containerView);
        overlayView = new View(context);
        overlayView.setBackgroundColor(0x40000000);
        containerView.addView(overlayView);
        return fragmentView = frameLayout;
    }

    /** Keeps the overlay aligned for the given time, as while the screen slides. */
    public void trackFor(long duration) {
        animationEndTime = SystemClock.elapsedRealtime() + duration;
        fragmentView.invalidate();
    }
}
