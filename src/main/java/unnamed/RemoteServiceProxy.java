/*
 * Wraps a remote binder and its interface descriptor, passing both unchanged to BaseServiceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BaseServiceProxy {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
