/*
 * Runs once, on the first global layout. It unregisters itself, stores the result its helper
 * computes in the container, then schedules the container's pending update with 0 as the last
 * argument.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LayoutContainer container;

    public OneShotLayoutListener(LayoutContainer layoutContainer) {
        this.container = layoutContainer;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first means later layout passes do not repeat this work.
        this.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LayoutContainer container = this.container;
        LayoutContainer.applyResult(container, LayoutContainer.getHelper(container).compute());
        container = this.container;
        LayoutContainer.scheduleUpdate(container, LayoutContainer.getPending(container), 0);
    }
}
