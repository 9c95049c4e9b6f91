/*
 * Converts an IBinder into a FlagProvider, following the standard Android AIDL stub pattern.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class FlagProviderStub extends BinderStub implements FlagProvider {
    public static FlagProvider asInterface( IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Same-process binders return the local object, avoiding IPC.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if (iInterfaceQueryLocalInterface instanceof FlagProvider) {
            return (FlagProvider) iInterfaceQueryLocalInterface;
        }
        // Remote binder: calls are wrapped in a proxy.
        return new FlagProviderProxy(iBinder);
    }
}
