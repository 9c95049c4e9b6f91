package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Binder that the service calls back with the Status of a call (transaction 1); the call is then
 * settled with that Status. kind tells which of the method's transactions it answers.
 */
public final class ResultCallbackBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";
    public final BaseApiMethod method;
    public final int kind;

    public ResultCallbackBinder(BaseApiMethod method, int kind) {
        this.method = method;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = (Status) ParcelUtil.readParcelable(data, Status.CREATOR);
        method.setResult(method.createResult(status));
        return true;
    }
}
