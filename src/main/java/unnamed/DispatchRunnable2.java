/*
 * Runs one of thirty actions on a stored target object, chosen by the integer kind fixed at
 * construction. Each branch casts the target to the type its action expects and then either passes
 * it to a static helper or calls an instance method on it. A target of the wrong type for its kind
 * therefore fails with ClassCastException only when run() executes, not when the runnable is
 * built. Both fields are final, so the same instance performs the same action every time it is
 * run.
 */
package unnamed;

import android.view.ViewTreeObserver;

import org.telegram.ui.Components.AttachPanelView;
import org.telegram.ui.Components.DeferredAlertView;
import org.telegram.ui.Components.DelayedLayoutView;
import org.telegram.ui.Components.DelayedPopupView;
import org.telegram.ui.Components.DismissBarView;
import org.telegram.ui.Components.FocusRequestView;
import org.telegram.ui.Components.HintTooltipView;
import org.telegram.ui.Components.ListLayoutView;
import org.telegram.ui.Components.PagedLayoutView;
import org.telegram.ui.Components.StickerPanelView;

public final class DispatchRunnable2 implements Runnable {
	public final int kind;
	public final Object target;

	/**
	 * Arguments are stored as given, with no check that target suits kind; a mismatch shows up
	 * only when run() casts it.
	 */
	public DispatchRunnable2(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		final int kind = this.kind;
		final Object target = this.target;
		switch (kind) {
		// Java matches cases by value, not position, so this leading default catches every kind
		// outside 0 to 28, including negatives, and treats the target as a DismissBarView.
		default:
			DismissBarView.dismissDelayed((DismissBarView) target);
			break;
		// Kind 0 calls nothing; it only sets the target's attempts counter back to zero.
		case 0:
			((RetryState) target).attempts = 0;
			break;
		case 1:
			DeferredListView.applyDeferredLayout((DeferredListView) target);
			break;
		case 2:
			PendingAnimation.startPending((PendingAnimation) target);
			break;
		case 3:
			((RefreshableHolder) target).refresh();
			break;
		case 4:
            DelayedHint.showHint((DelayedHint) target);
            break;
		case 5:
			DeferredAlertView.onDelayedShow((DeferredAlertView) target);
			break;
		case 6:
			BlinkIndicator.toggleBlink((BlinkIndicator) target);
			break;
		case 7:
			DelayedLayoutView.relayoutDelayed((DelayedLayoutView) target);
			break;
		case 8:
			ScrollTask.scrollStep((ScrollTask) target);
			break;
		case 9:
			HideTask.hideNow((HideTask) target);
			break;
		case 10:
			HintTooltipView.hideTooltip((HintTooltipView) target);
			break;
		case 11:
			PendingSearch.runSearch((PendingSearch) target);
			break;
		case 12:
            DelayedPopupView.showDelayed((DelayedPopupView) target);
            break;
		case 13:
			FocusRequestView.requestFocusDelayed((FocusRequestView) target);
			break;
		case 14:
			CheckTask.check((CheckTask) target);
			break;
		case 15:
			PagedLayoutView.updatePages((PagedLayoutView) target);
			break;
		case 16:
			ListLayoutView.updateList((ListLayoutView) target);
			break;
		case 17:
			StickerPanelView.updateStickers((StickerPanelView) target);
			break;
		case 18:
			((DelayedController) target).onDelay();
			break;
		case 19:
			AttachPanelView.updatePanel((AttachPanelView) target);
			break;
		case 20:
			ButtonAnimator.animateButton((ButtonAnimator) target);
			break;
		case 21:
			((TimedDialog) target).dismiss();
			break;
		// The boolean returned by onPreDraw is discarded, so the listener cannot cancel anything
		// from here.
		case 22:
			((ViewTreeObserver.OnPreDrawListener) target).onPreDraw();
			break;
		case 23:
			ResizeTask.applyResize((ResizeTask) target);
			break;
		case 24:
			final ToggleView toggleView = (ToggleView) target;
			int mode = ToggleView.MODE;
			// Kind 24 shows the toggle, passing true for both setShown flags.
			toggleView.setShown(true, true);
			break;
		case 25:
			DeferredScreen.onResumeDelayed((DeferredScreen) target);
			break;
		case 26:
			UpdatingScreen.updateDelayed((UpdatingScreen) target);
			break;
		case 27:
			ReloadingScreen.reloadDelayed((ReloadingScreen) target);
			break;
		case 28:
			LoadingScreen.finishLoading((LoadingScreen) target);
			break;
		}
	}
}
