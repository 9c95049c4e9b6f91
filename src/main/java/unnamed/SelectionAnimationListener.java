/*
 * Finishes a PositionSelectorView selection animation by committing the target position, then
 * applying any position requested meanwhile.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SelectionAnimationListener extends AnimatorListenerAdapter {
		final PositionSelectorView owner;

		public SelectionAnimationListener(PositionSelectorView view) {
			owner = view;
		}

		@Override
		public final void onAnimationEnd(Animator animation) {
			owner.animationInProgress = false;
			owner.selectedPosition = owner.animateToPosition;
			owner.invalidate();
			// A position requested while animating is applied now.
			if (PositionSelectorView.getPendingPosition(owner) >= 0) {
				owner.selectPosition(PositionSelectorView.getPendingPosition(owner));
				// Reset after the call so the same pending position is not applied twice.
				PositionSelectorView.resetPendingPosition(owner);
			}
		}
	}
