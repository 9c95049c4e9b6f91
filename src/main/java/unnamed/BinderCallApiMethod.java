/*
 * Runs one remote call through a bound client. doExecute writes a request parcel and transacts it
 * to the client's service. A ResultCallbackBinder built with this method and an index receives the
 * reply. createResult hands back the given Status itself as the Result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class BinderCallApiMethod extends BaseApiMethod {
    public final int type;

    public BinderCallApiMethod(ApiClient googleApiClient, int i) {
        super(googleApiClient);
        this.type = i;
    }

    @Override // unnamed.BaseApiMethod
    public final Result createResult(Status status) {
        // Status implements Result, so a call's status is returned as its result with no wrapping.
        return status;
    }

    // Sends the payload with a callback binder to the remote service; type 0 uses transaction 102, any other 103.
    @Override // unnamed.BaseApiMethod
    public final void doExecute(BoundClient boundClient) throws RemoteException {
        switch (this.type) {
            case 0: {
                // The casts assume a RemoteServiceClient whose service is a RemoteServiceProxy;
                // any other type throws ClassCastException.
                RemoteServiceClient client = (RemoteServiceClient) boundClient;
                BaseServiceProxy service = (RemoteServiceProxy) client.getService();
                // The callback is built with this method and index 0, matching this branch.
                ResultCallbackBinder callback = new ResultCallbackBinder(this, 0);
                Parcel data = Parcel.obtain();
                // Request layout is the interface token, the callback binder, then an int flag: 0
                // when payload is null, or 1 followed by the payload's parcel form.
                data.writeInterfaceToken(service.descriptor);
                int marker = ParcelHelper.marker;
                data.writeStrongBinder(callback);
                Parcelable payload = client.payload;
                if (payload == null) {
                    data.writeInt(0);
                } else {
                    data.writeInt(1);
                    payload.writeToParcel(data, 0);
                }
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes this a blocking two-way call. readException rethrows any
                    // exception the remote side wrote into the reply.
                    service.remote.transact(102, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
                return;
            }
            default: {
                RemoteServiceClient client = (RemoteServiceClient) boundClient;
                BaseServiceProxy service = (RemoteServiceProxy) client.getService();
                // Same request as case 0, except for callback index 1 and transaction code 103.
                ResultCallbackBinder callback = new ResultCallbackBinder(this, 1);
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(service.descriptor);
                int marker = ParcelHelper.marker;
                data.writeStrongBinder(callback);
                Parcelable payload = client.payload;
                if (payload == null) {
                    data.writeInt(0);
                } else {
                    data.writeInt(1);
                    payload.writeToParcel(data, 0);
                }
                Parcel reply = Parcel.obtain();
                try {
                    service.remote.transact(103, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
                return;
            }
        }
    }
}
