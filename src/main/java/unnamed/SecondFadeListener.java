package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the player's second fading view once it has faded out.
 */
public final class SecondFadeListener extends AnimatorListenerAdapter {
    public final PlayerErrorCallback callback;

    public SecondFadeListener(PlayerErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        VideoPlayerLayout.getSecondFadingView(callback.outer).setVisibility(View.INVISIBLE);
    }
}
