package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.InputPeer;

/** messages.readHistory: marks the messages of a chat up to max_id as read. */
public class TLRPC$TL_messages_readHistory extends TLResponse {
    public InputPeer peer;
    public int max_id;
}
