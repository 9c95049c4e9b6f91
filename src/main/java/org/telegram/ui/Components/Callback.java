package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC$TL_error;

import unnamed.ActionHost;

/** Hears how saving a secure value from a form ended: error null on success. */
public interface Callback {
    void onSecureResult(ActionHost host, TLRPC$TL_error error);
}
