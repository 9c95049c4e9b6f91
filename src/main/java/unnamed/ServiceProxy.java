package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder interface's client side: obtainData starts a request parcel, send delivers it under a
 * transaction code.
 */
public interface ServiceProxy {
    Parcel obtainData();

    void send(Parcel data, int code) throws RemoteException;
}
