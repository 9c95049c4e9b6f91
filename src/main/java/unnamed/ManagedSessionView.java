/*
 * Session view bound to a SessionManager. On close it notifies the manager of a state change, and
 * if the view is disconnected with a zero count it updates the manager's controller first.
 */
package unnamed;

import android.content.Context;

public final class ManagedSessionView extends SessionView {
    final SessionManager sessionManager;

    public ManagedSessionView(SessionManager sessionManager, Context context, ViewParams viewParams, boolean connected, boolean showCount, boolean closable) {
        super(context, viewParams, connected, showCount, closable);
        this.sessionManager = sessionManager;
    }

    @Override // unnamed.SessionView
    public final void onClose() {
        // Both conditions must hold; a connected view or a nonzero count skips the controller
        // update.
        if (!isConnected() && getCount() == 0) {
            SessionManager.getController(sessionManager).update(false, true);
        }
        SessionManager.notifyStateChanged(sessionManager);
    }
}
