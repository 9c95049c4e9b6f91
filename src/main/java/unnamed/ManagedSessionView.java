package unnamed;

import android.content.Context;

public final class ManagedSessionView extends SessionView {
    final SessionManager sessionManager;

    public ManagedSessionView(SessionManager sessionManager, Context context, ViewParams viewParams, boolean z, boolean z2, boolean z3) {
        super(context, viewParams, z, z2, z3);
        this.sessionManager = sessionManager;
    }

    @Override // unnamed.SessionView
    public final void onClose() {
        // The controller is updated only when the view is disconnected and empty. The state-change
        // notification is sent on every close.
        if (!isConnected() && getCount() == 0) {
            SessionManager.getController(sessionManager).update(false, true);
        }
        SessionManager.notifyStateChanged(sessionManager);
    }
}
