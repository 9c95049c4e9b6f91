package unnamed;

import android.os.IInterface;

/** A remote object handed back by a service, kept by its binder. */
public interface RemoteObject extends IInterface {
}
