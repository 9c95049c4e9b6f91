/*
 * Registers an observer with NotificationCenter for observedEvent only while the view is attached
 * to a window, and removes it on detach.
 */
package unnamed;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    final ObservedView view;
    private NotificationObserver listener;

    public ViewAttachListener(ObservedView view) {
        this.view = view;
        // A single observer, created once, is used for both add and remove, so each removal
        // matches the earlier registration.
        this.listener = new ViewObserver(view, 0);
    }

    @Override
    public final void onViewAttachedToWindow(View view0) {
        NotificationCenter.getInstance().addObserver(this.listener, NotificationCenter.observedEvent);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        NotificationCenter.getInstance().removeObserver(this.listener, NotificationCenter.observedEvent);
    }
}
