package org.telegram.tgnet;

import unnamed.TLResponse;

/** messages.affectedMessages: how many messages a request changed. */
public class TLRPC$TL_messages_affectedMessages extends TLResponse {
    public int pts_count;
}
