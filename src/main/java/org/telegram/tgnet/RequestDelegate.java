package org.telegram.tgnet;

import unnamed.TLResponse;

/**
 * Receives the answer to a request: the response, or the error. Called on the network thread.
 */
public interface RequestDelegate {
    void run(TLResponse response, TLRPC$TL_error error);
}
