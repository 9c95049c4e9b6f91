package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Binder that the install service calls back for one session call (kind): transaction 1 with the
 * answer's Bundle settles the caller's task with it, transaction 2 with "error_code" fails it.
 */
public final class SessionCallbackStub extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback";
    public final SessionHolder session;
    public final TaskCompleter completer;
    public final int kind;

    public SessionCallbackStub(SessionHolder session, TaskCompleter completer, int kind) {
        this.session = session;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Bundle answer = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
        if (code == 1) {
            completer.setResult(answer);
        } else {
            completer.setException(new ApiException(new Status(answer.getInt("error_code"))));
        }
        return true;
    }
}
