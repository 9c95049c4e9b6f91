package unnamed;

import android.os.RemoteException;

/**
 * A failed call to a remote Maps service, unchecked so that setters need not declare it.
 */
public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
