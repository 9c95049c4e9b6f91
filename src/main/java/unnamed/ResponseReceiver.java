package unnamed;

/**
 * Takes the answer to a request on the UI thread.
 */
public interface ResponseReceiver {
    void onResponse(long requestId, TLResponse response);
}
