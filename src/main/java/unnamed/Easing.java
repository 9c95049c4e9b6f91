package unnamed;

import android.view.animation.Interpolator;

/**
 * Cubic Bézier easing curves from (0, 0) to (1, 1) through two control points.
 */
public final class Easing implements Interpolator {
    public static final Easing DEFAULT = new Easing(0.25f, 0.1f, 0.25f, 1f);
    public static final Easing EASE_OUT_QUINT = new Easing(0.23f, 1f, 0.32f, 1f);
    public static final Easing EASE_OUT = new Easing(0f, 0f, 0.58f, 1f);

    private final float x1, y1, x2, y2;

    public Easing(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0 || input >= 1) {
            return Math.max(0, Math.min(1, input));
        }
        // Find the curve parameter whose x is the input by bisection; x rises with t.
        float low = 0, high = 1, t = input;
        for (int i = 0; i < 24; i++) {
            t = (low + high) / 2;
            if (bezier(t, x1, x2) < input) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(t, y1, y2);
    }
}
