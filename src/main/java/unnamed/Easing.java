package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Shared animation curves.
 */
public final class Easing {
    public static final TimeInterpolator EASE_OUT = new PathInterpolator(0f, 0f, 0.58f, 1f);

    private Easing() {
    }
}
