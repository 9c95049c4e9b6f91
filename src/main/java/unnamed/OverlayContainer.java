package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layer over a chat that message overlays are drawn in while they fly.
 */
public class OverlayContainer extends FrameLayout {
    public OverlayContainer(Context context) {
        super(context);
    }

    public void addOverlay(MessageOverlay overlay) {
        addView(overlay);
    }

    public void removeOverlay(MessageOverlay overlay) {
        removeView(overlay);
    }
}
