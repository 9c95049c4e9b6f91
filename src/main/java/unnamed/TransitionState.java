package unnamed;

import android.view.View;

/**
 * The two views of a container transition: the one fading out and the one fading in.
 */
public class TransitionState {
    public final View fromView;
    public final View toView;

    public TransitionState(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;
    }
}
