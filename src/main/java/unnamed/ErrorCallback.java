/*
 * Callback interface receiving a single Exception through onError.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception exception);
}
