package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of an animation that a MultiTypeHolder starts; kind names the animation (14: a video
 * preview's fade-in), which needs nothing done when it ends.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final MultiTypeHolder owner;
    public final int kind;

    public AnimatorCallback(MultiTypeHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
