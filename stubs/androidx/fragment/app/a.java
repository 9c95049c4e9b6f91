package androidx.fragment.app;

import android.view.animation.DecelerateInterpolator;

/**
 * Stand-in for the fragment library's (not served) shared transition interpolator, which the code
 * reads as androidx.fragment.app.a.a.
 */
public final class a {
    public static final Object a = new DecelerateInterpolator();

    private a() {
    }
}
