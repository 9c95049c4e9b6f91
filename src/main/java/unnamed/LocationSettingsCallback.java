package unnamed;

import android.os.RemoteException;

/**
 * Sends a call to the location service with its completion source.
 */
public interface LocationSettingsCallback {
    void onLocationSettingsResult(ApiClient client, Object completionSource);

    /** The same call under the name that some implementers give it. */
    default void sendRequest(ApiClient client, Object completionSource) throws RemoteException {
        onLocationSettingsResult(client, completionSource);
    }
}
