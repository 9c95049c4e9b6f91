package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;

/**
 * Client bound to one service binder; payload is the request sent with each call (may be null).
 */
public final class RemoteServiceClient extends ApiClient {
    public final Parcelable payload;
    private final RemoteServiceProxy service;

    public RemoteServiceClient(IBinder binder, String descriptor, Parcelable payload) {
        this.service = new RemoteServiceProxy(binder, descriptor);
        this.payload = payload;
    }

    @Override
    public IInterface getService() {
        return service;
    }
}
