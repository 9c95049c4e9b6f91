package unnamed;

import android.view.animation.Interpolator;

/** Mode 0 starts slowly (t^5), for the drag scroll's time; mode 1 starts fast, for its cap. */
public final class ScrollInterpolator implements Interpolator {
    private final int mode;

    public ScrollInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float t) {
        return mode == 0 ? (float) Math.pow(t, 5) : 1f - (float) Math.pow(1f - t, 5);
    }
}
