package unnamed;

import android.os.RemoteException;

/**
 * Sends a call to a Play-services service with its completion source. The one call goes by three
 * names; an implementer writes one of them and the others hand on to it in a ring.
 */
public interface LocationSettingsCallback {
    default void onLocationSettingsResult(ApiClient client, Object completionSource) {
        requestIsReadyToPay(client, completionSource);
    }

    default void requestIsReadyToPay(ApiClient client, Object completionSource) {
        try {
            sendRequest(client, completionSource);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    default void sendRequest(ApiClient client, Object completionSource) throws RemoteException {
        onLocationSettingsResult(client, completionSource);
    }
}
