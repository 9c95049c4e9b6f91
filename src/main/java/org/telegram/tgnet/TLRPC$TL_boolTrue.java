package org.telegram.tgnet;

import unnamed.TLResponse;

/** The answer true of a request that only succeeds or fails. */
public class TLRPC$TL_boolTrue extends TLResponse {
}
