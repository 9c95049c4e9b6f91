/*
 * A frame layout whose swipe offset is applied as a vertical translation to each of its current
 * children; SWIPE_OFFSET_Y exposes the offset as a property named swipeOffsetY.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout swiped vertically; its content follows the swipe offset. */
public class SwipeLayout extends FrameLayout {
    public static final AnimatableProperty SWIPE_OFFSET_Y = new AnimatableProperty("swipeOffsetY", new TypedDelegate(23), new TypedDelegate(24));
    private float swipeOffsetY;

    public SwipeLayout(Context context) {
        super(context);
    }

    public float getSwipeOffsetY() {
        return swipeOffsetY;
    }

    public void setSwipeOffsetY(float offset) {
        swipeOffsetY = offset;
        // Only the children present now are moved; a child added later keeps its own translation
        // until the next call.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
