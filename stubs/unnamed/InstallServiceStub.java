// Stand-in for the Play install service (session failure, transaction 9): a plain Binder that reads the request and answers its callback from the sessions it holds.
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashSet;
import java.util.Set;

/**
 * Handles only transaction 9: a session id held in sessions moves into failed and is answered
 * through callback call 1; any other id gets UNKNOWN_SESSION through call 2.
 */
public final class InstallServiceStub extends Binder {
    public static final int UNKNOWN_SESSION = -3;
    public final Set<Integer> sessions = new HashSet<>();
    public final Set<Integer> failed = new HashSet<>();
    public String lastPackage;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 9) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SessionServiceProxy.DESCRIPTOR);
        lastPackage = data.readString();
        Bundle session = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
        ParcelUtil.readParcelable(data, Bundle.CREATOR);
        IBinder callback = data.readStrongBinder();
        int id = session.getInt("session_id");
        Bundle answer = new Bundle();
        answer.putInt("session_id", id);
        boolean known = sessions.remove(id);
        if (known) {
            failed.add(id);
        } else {
            answer.putInt("error_code", UNKNOWN_SESSION);
        }
        Parcel call = Parcel.obtain();
        try {
            call.writeInterfaceToken(SessionCallbackStub.DESCRIPTOR);
            ParcelUtil.writeParcelable(call, answer);
            callback.transact(known ? 1 : 2, call, null, IBinder.FLAG_ONEWAY);
        } finally {
            call.recycle();
        }
        return true;
    }
}
