package unnamed;

import android.os.Binder;

/**
 * The binder a wallet call hands the service for its answer; kind names the call (1: isReadyToPay)
 * and target is completed with the answer.
 */
public final class WalletResultCallback extends Binder {
    public final int kind;
    public final TaskCompleter target;

    public WalletResultCallback(int kind, TaskCompleter target) {
        this.kind = kind;
        this.target = target;
    }
}
