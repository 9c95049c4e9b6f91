/*
 * Receives the outcome of a network request and moves its handling to the UI thread. The
 * constructor stores the session callback, the two required types, both flags, the pending list
 * and the completion runnable. run copies these into locals and packages them, with the error,
 * into a SecureResultTask posted through AndroidUtilities.runOnUIThread. The work then happens on
 * the main thread rather than on the thread that delivered the response.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_secureRequiredType;
import org.telegram.ui.Components.Callback;

public final class SecureRequestDelegate implements RequestDelegate {
    public final ActionHost host;
    public final Callback callback;
    public final boolean forceRefresh;
    public final TLRPC$TL_secureRequiredType requiredType;
    public final TLRPC$TL_secureRequiredType fallbackType;
    public final boolean keepOpen;
    public final ArrayList pending;
    public final Runnable onDone;

    /**
     * Parameter order differs from field order: onDone comes first and callback arrives typed as a
     * SecureSession.
     */
    public SecureRequestDelegate(ActionHostRunnable onDone, ArrayList pending, TLRPC$TL_secureRequiredType requiredType, TLRPC$TL_secureRequiredType fallbackType, SecureSession callback, ActionHost host, boolean forceRefresh, boolean keepOpen) {
        this.host = host;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
        this.requiredType = requiredType;
        this.fallbackType = fallbackType;
        this.keepOpen = keepOpen;
        this.pending = pending;
        this.onDone = onDone;
    }

    @Override
    public final void run(TLResponse response, TLRPC$TL_error error) {
        Callback callback = this.callback;
        boolean forceRefresh = this.forceRefresh;
        TLRPC$TL_secureRequiredType requiredType = this.requiredType;
        TLRPC$TL_secureRequiredType fallbackType = this.fallbackType;
        boolean keepOpen = this.keepOpen;
        ArrayList pending = this.pending;
        Runnable onDone = this.onDone;
        ActionHost host = this.host;
        // requireNonNull makes a null host throw here, before anything is posted.
        Objects.requireNonNull(host);
        // The task runs later on the UI thread, so it works from the values captured here.
        AndroidUtilities.runOnUIThread(new SecureResultTask(host, error, callback, forceRefresh, requiredType, fallbackType, keepOpen, pending, onDone));
    }
}
