package unnamed;

/**
 * Sends a call to a Play-services service with its completion source. The one call goes by two
 * names; an implementer writes one of them and the other hands on to it.
 */
public interface LocationSettingsCallback {
    default void onLocationSettingsResult(ApiClient client, Object completionSource) {
        requestIsReadyToPay(client, completionSource);
    }

    default void requestIsReadyToPay(ApiClient client, Object completionSource) {
        onLocationSettingsResult(client, completionSource);
    }
}
