package unnamed;

import android.os.IBinder;

/** Client side of the Play app-update service. */
public final class AppUpdateServiceProxy extends BaseServiceProxy implements AppUpdateService {
    public AppUpdateServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }
}
