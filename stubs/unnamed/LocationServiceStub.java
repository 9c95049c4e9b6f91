// Stand-in for the Play-services location service (settings check, transaction 63; a one-way settings request, transaction 1; the last location, transaction 7): a plain Binder that reads the request and answers its callback from whether location is on.
package unnamed;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class LocationServiceStub extends Binder {
    public boolean locationEnabled;
    public LocationSettingsRequest lastRequest;
    public Location lastLocation;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            data.enforceInterface(ApiClientWrapper.DESCRIPTOR);
            lastRequest = (LocationSettingsRequest) ParcelUtil.readParcelable(data, LocationSettingsRequest.CREATOR);
            return true;
        }
        if (code == 7) {
            data.enforceInterface(ApiClientWrapper.DESCRIPTOR);
            reply.writeNoException();
            ParcelUtil.writeParcelable(reply, lastLocation);
            return true;
        }
        if (code != 63) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(ApiClientWrapper.DESCRIPTOR);
        LocationSettingsRequest request = (LocationSettingsRequest) ParcelUtil.readParcelable(data, LocationSettingsRequest.CREATOR);
        IBinder callback = data.readStrongBinder();
        data.readString();
        lastRequest = request;
        // Settings are met when location is on or nothing was asked for.
        boolean met = locationEnabled || request.requests == null || request.requests.isEmpty();
        Status status = met ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off");
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CallbackStub.DESCRIPTOR);
            ParcelUtil.writeParcelable(answer, status);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
