/*
 * Animation end callback that hides the view with GONE, then clears the vertical translation of
 * the owner's background children.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final Adapter adapter;
    final View view;

    public HideViewAnimatorListener(Adapter adapter, org.telegram.ui.Components.FadingView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        // Reset the translation of every other child of the background view.
        for (int i = 0; i < adapter.owner.backgroundView.getChildCount(); i++) {
            View child = adapter.owner.backgroundView.getChildAt(i);
            // The view returned by getMovingView keeps its translation; the comparison is by
            // identity, and the child count is re-read on each pass.
            if (child != Adapter.getMovingView(adapter)) {
                child.setTranslationY(0F);
            }
        }
    }

}
