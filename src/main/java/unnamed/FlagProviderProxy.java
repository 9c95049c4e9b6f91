/*
 * Binder proxy for the flag provider, bound by its interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class FlagProviderProxy extends BinderStub implements FlagProvider {
    public FlagProviderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.flags.IFlagProvider");
    }
}
