package unnamed;

import android.os.IInterface;

/**
 * A client connected to a Play-services service: getService is that service's binder interface.
 */
public interface BoundClient {
    IInterface getService();
}
