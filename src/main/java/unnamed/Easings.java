package unnamed;

import android.view.animation.Interpolator;

/** The animation curves the UI names. */
public final class Easings {
    public static final Interpolator EASE_OUT = Easing.EASE_OUT;
    public static final Interpolator DEFAULT = Easing.DEFAULT;
}
