/*
 * Mutable holder for one view animation: the view, a type code, duration, start and end values and
 * the running animator. The three interpolator fields all point at one shared object.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class AnimationState {

    public View view;
    public int animationType;
    public int duration;
    public int startValue;
    public int endValue;
    public Animator animator;

    public final Object defaultInterpolator = androidx.fragment.app.a.a;
    public final Object fastInterpolator = this.defaultInterpolator;
    public final Object slowInterpolator = this.fastInterpolator;
}
