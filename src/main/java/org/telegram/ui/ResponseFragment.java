package org.telegram.ui;

import unnamed.TLResponse;

/** Keeps the server answer to one request, by request id. */
public class ResponseFragment {
    public int reqId;
    public TLResponse response;
    public boolean loading = true;

    public static void handleResponse(ResponseFragment fragment, TLResponse response, int reqId, boolean error) {
        if (fragment.reqId != reqId) {
            return;
        }
        fragment.loading = false;
        fragment.response = error ? null : response;
    }
}
