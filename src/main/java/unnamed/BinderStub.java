package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of both sides of a Play-services binder interface: a local service (no-arg) is its own
 * binder; a proxy holds the remote binder and the interface descriptor.
 */
public class BinderStub extends Binder implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    /** The remote binder under the name the location calls use. */
    public final IBinder binder;

    public BinderStub() {
        this.remote = this;
        this.binder = this;
        this.descriptor = null;
    }

    public BinderStub(IBinder remote, String descriptor) {
        this.remote = remote;
        this.binder = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel that starts with the interface token. */
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request one way; a dead service surfaces as a RuntimeException. */
    public void transact(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }

    /** transact under the name the location calls use: one way, the parcel recycled. */
    public void transactOneWay(Parcel data, int code) {
        transact(data, code);
    }
}
