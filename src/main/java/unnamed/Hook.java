package unnamed;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * What a screen does with the answer to a request it sent: the answer is kept here and the action
 * runs on the UI thread. The mode of send picks what is handed over: the error only (0), the
 * response only (1), both (2), or else only a TL_boolTrue answer.
 */
public class Hook {
    public final Runnable action;
    public TLRPC$TL_error error;
    public TLResponse response;
    public boolean confirmed;

    public Hook(Runnable action) {
        this.action = action;
    }

    public int send(int account, TLResponse request, int mode) {
        return ConnectionsManager.getInstance(account).sendRequest(request, new HookRequestCallback(this, mode));
    }

    public void onError(TLRPC$TL_error error) {
        this.error = error;
        action.run();
    }

    public void onResponse(TLResponse response) {
        this.response = response;
        action.run();
    }

    public void onResult(TLRPC$TL_error error, TLResponse response) {
        this.error = error;
        this.response = response;
        action.run();
    }

    public void onConfirmed() {
        confirmed = true;
        action.run();
    }
}
