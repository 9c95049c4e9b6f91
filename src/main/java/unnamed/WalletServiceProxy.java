package unnamed;

import android.os.IBinder;

/**
 * Client side of the wallet service's binder interface.
 */
public final class WalletServiceProxy extends BaseServiceProxy {
    public WalletServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
