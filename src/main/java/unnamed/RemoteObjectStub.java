package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder into a RemoteObject: the local one when it is in process, else a proxy. */
public final class RemoteObjectStub {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        return () -> binder;
    }
}
