package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Binder that the location service calls back (transaction 1) with the Status of a settings
 * check; a success settles the result with it, any other status with an ApiException.
 */
public final class CallbackStub extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.ISettingsCallbacks";
    public final LocationSettingsResult result;

    public CallbackStub(LocationSettingsResult result) {
        this.result = result;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = (Status) ParcelUtil.readParcelable(data, Status.CREATOR);
        if (status.isSuccess()) {
            result.setResult(status);
        } else {
            result.setException(new ApiException(status));
        }
        return true;
    }
}
