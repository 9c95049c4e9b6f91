package unnamed;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;

/**
 * Binder the location service calls back with the last location: transaction 1 carries a status
 * code and the Location (absent when unknown); the location is passed to the sink.
 */
public final class LastLocationCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.ILocationStatusCallback";
    public final ResultSink sink;

    public LastLocationCallback(ResultSink sink) {
        this.sink = sink;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt();
        sink.onLocation(ParcelUtil.readParcelable(data, Location.CREATOR));
        return true;
    }
}
