package unnamed;

import android.os.IBinder;

/**
 * Proxy of a Play-services interface; kind numbers the interface.
 */
public class BinderProxy extends BaseServiceProxy {
    public final int kind;

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
