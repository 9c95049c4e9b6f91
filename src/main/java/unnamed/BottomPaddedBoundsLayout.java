package unnamed;

import android.content.Context;

public final class BottomPaddedBoundsLayout extends BoundsLayout {
    public BottomPaddedBoundsLayout(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure first so the measured width and height reflect this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Leave 52dp free at the bottom of the measured area.
        drawer.bounds.set(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight() - AndroidUtilities.dp(52.0f));
    }
}
