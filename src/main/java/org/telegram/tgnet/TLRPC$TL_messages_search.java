package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.InputPeer;

/** messages.search: messages of a chat that contain the query (q), older than offset_id. */
public class TLRPC$TL_messages_search extends TLResponse {
    public InputPeer peer;
    public String q;
    public int offset_id;
    public int limit;
}
