// Stand-in for the Play-services side of a status call (transactions 102 and 103): a plain Binder that reads the request and answers its callback with the status it was set to.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusServiceStub extends Binder {
    public final String descriptor;
    public final Parcelable.Creator payloadCreator;
    public Status status = Status.RESULT_SUCCESS;
    public int lastCode;
    public Object lastPayload;

    public StatusServiceStub(String descriptor, Parcelable.Creator payloadCreator) {
        this.descriptor = descriptor;
        this.payloadCreator = payloadCreator;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 102 && code != 103) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        IBinder callback = data.readStrongBinder();
        lastCode = code;
        lastPayload = ParcelUtil.readParcelable(data, payloadCreator);
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(ResultCallbackBinder.DESCRIPTOR);
            ParcelUtil.writeParcelable(answer, status);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
