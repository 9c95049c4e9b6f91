package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.InputPeer;

/** messages.search: messages of a chat that contain the query (a_3), older than offset_id. */
public class TLRPC$TL_messages_search extends TLResponse {
    public InputPeer peer;
    public String a_3;
    public int offset_id;
    public int limit;
}
