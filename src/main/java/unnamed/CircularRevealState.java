/*
 * Holds a start radius and an AnimatorSet for a circular reveal, read and written only through
 * static accessors that take the instance. Until set, the fields hold 0 and null.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class CircularRevealState {
    private float startRadius;
    private AnimatorSet animatorSet;

    public static AnimatorSet getAnimatorSet(CircularRevealState state) {
        return state.animatorSet;
    }

    public static float getStartRadius(CircularRevealState state) {
        return state.startRadius;
    }

    public static void setAnimatorSet(CircularRevealState state, AnimatorSet animatorSet) {
        state.animatorSet = animatorSet;
    }

    public static void setStartRadius(CircularRevealState state, float startRadius) {
        state.startRadius = startRadius;
    }
}
