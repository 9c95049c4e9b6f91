/*
 * Wraps the service's remote camera update object, refusing a null one at construction.
 */
package unnamed;

/** The service's camera update object. */
public final class CameraUpdateHandle {
    public final RemoteObject remoteObject;

    public CameraUpdateHandle(RemoteObject remoteObject) {
        this.remoteObject = Checks.checkNotNull(remoteObject, "remoteObject must not be null");
    }
}
