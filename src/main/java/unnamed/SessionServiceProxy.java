/*
 * Client proxy to the install service, handing BaseServiceProxy the remote binder and its
 * interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class SessionServiceProxy extends BaseServiceProxy implements SessionInterface {
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";

    public SessionServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
