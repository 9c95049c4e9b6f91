package unnamed;

/**
 * Sends a call to the location service with its completion source.
 */
public interface LocationSettingsCallback {
    void onLocationSettingsResult(ApiClient client, Object completionSource);
}
