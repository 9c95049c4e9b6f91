package unnamed;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_secureRequiredType;
import org.telegram.ui.Components.Callback;

/**
 * The end of a secure-value save on the UI thread: the callback hears it; when saved, the pending
 * entries join the form's list and onDone refreshes it (forceRefresh refreshes at once too).
 */
public final class SecureResultTask implements Runnable {
    private final ActionHost host;
    private final TLRPC$TL_error error;
    private final Callback callback;
    private final boolean forceRefresh;
    private final ArrayList pending;
    private final Runnable onDone;

    public SecureResultTask(ActionHost host, TLRPC$TL_error error, Callback callback, boolean forceRefresh, TLRPC$TL_secureRequiredType requiredType,
                            TLRPC$TL_secureRequiredType fallbackType, boolean keepOpen, ArrayList pending, Runnable onDone) {
        this.host = host;
        this.error = error;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
        this.pending = pending;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        callback.onSecureResult(host, error);
        if (error != null) {
            return;
        }
        host.entries.addAll(0, pending);
        if (forceRefresh) {
            host.refreshAll();
        }
        onDone.run();
    }
}
