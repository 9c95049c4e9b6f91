package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.InputPeer;

/** messages.getHistory: a page of a chat's messages older than offset_id, unless the hash is unchanged. */
public class TLRPC$TL_messages_getHistory extends TLResponse {
    public InputPeer peer;
    public int offset_id;
    public int limit;
    public long hash;
}
