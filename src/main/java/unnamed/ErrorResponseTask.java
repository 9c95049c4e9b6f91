package unnamed;

import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Hands both parts of an answer, the error and the response, to a Hook on the UI thread (kind 18).
 */
public final class ErrorResponseTask implements Runnable {
    public final Hook owner;
    public final TLRPC$TL_error error;
    public final TLResponse response;
    public final int kind;

    public ErrorResponseTask(Hook owner, TLRPC$TL_error error, TLResponse response, int kind) {
        this.owner = owner;
        this.error = error;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.onResult(error, response);
    }
}
