package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the player's first fading view once it has faded out.
 */
public final class FirstFadeListener extends AnimatorListenerAdapter {
    public final PlayerErrorCallback callback;

    public FirstFadeListener(PlayerErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        VideoPlayerLayout.getFadingView(callback.outer).setVisibility(View.INVISIBLE);
    }
}
