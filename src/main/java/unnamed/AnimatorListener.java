package unnamed;

import android.animation.AnimatorListenerAdapter;

/** End listener of the preload row's enable animation; the animation leaves nothing to undo. */
public final class AnimatorListener extends AnimatorListenerAdapter {
    public final PreloadSizeListener owner;

    public AnimatorListener(PreloadSizeListener owner) {
        this.owner = owner;
    }
}
