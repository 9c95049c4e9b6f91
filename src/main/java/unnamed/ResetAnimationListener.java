/*
 * When a preview animation ends, puts the preview view's translation back to zero and its scale
 * back to one, then hides it with GONE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import org.telegram.ui.PreviewScreen;

public final class ResetAnimationListener extends AnimatorListenerAdapter {

    final PreviewScreen owner;

    public ResetAnimationListener(PreviewScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        PreviewScreen.getPreviewView(this.owner).setTranslationX(0.0f);
        PreviewScreen.getPreviewView(this.owner).setTranslationY(0.0f);
        PreviewScreen.getPreviewView(this.owner).setScaleY(1.0f);
        PreviewScreen.getPreviewView(this.owner).setScaleX(1.0f);
        // Hidden last, after the transforms are reset, so the next time it is shown it starts from
        // its untransformed position and size.
        PreviewScreen.getPreviewView(this.owner).setVisibility(View.GONE);
    }
}
